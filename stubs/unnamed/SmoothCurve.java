package unnamed;

/** Stand-in for a library's outlined string building: the prefix followed by the value. */
public final class SmoothCurve {
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
