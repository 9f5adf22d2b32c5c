/*
 * Stateless float helpers; the class cannot be instantiated.
 */
package unnamed;

/** Arithmetic helpers of the particle styles. */
public final class MathUtils {
    private MathUtils() {
    }

    /** value times scale, divided by divisor, moved by offset: a spread around offset. */
    public static float scaleOffset(float value, float scale, float divisor, float offset) {
        // Value 0.5, scale 2, divisor 4 and offset 1 give 1.25; divisor 0 gives infinity or NaN.
        return value * scale / divisor + offset;
    }
}
