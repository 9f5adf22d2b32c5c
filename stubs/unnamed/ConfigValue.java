package unnamed;

/** Stand-in for a library's configuration value. */
public final class ConfigValue {
    public final int value;

    public ConfigValue(int value) {
        this.value = value;
    }
}
