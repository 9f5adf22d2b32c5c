package unnamed;

/** Stand-in for a clock of datatransport, of the given kind. */
public final class ConfigValidator {
    public final int kind;

    public ConfigValidator(int kind) {
        this.kind = kind;
    }
}
