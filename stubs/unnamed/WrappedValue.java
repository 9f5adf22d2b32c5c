package unnamed;

/** Stand-in for a library's wrapped value: a code, its source and its settings. */
public abstract class WrappedValue {
    public abstract Integer getCode();

    public abstract Source getSource();

    public abstract SettingsInfo getSettings();
}
