/*
 * Holds a zero DEFAULT_VALUE; its static initializer also constructs a ConfigValue of 1.
 */
package unnamed;

public final class ConstantsHolder implements ConfigEntry {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ConfigValue(1);
    }
}
