package unnamed;

/** Stand-in for the ads SDK's host settings. */
public class HostSettings {
}
