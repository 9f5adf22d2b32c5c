package unnamed;

/** Stand-in for a library's value settings. */
public class SettingsInfo {
}
