package unnamed;

/** Stand-in for a library's outlined string building: the number between a prefix and a suffix. */
public final class StringHelper {
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
