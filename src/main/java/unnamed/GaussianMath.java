/*
 * Static helpers for the particle styles: a bell-shaped spread made by averaging uniform draws,
 * and a linear scale-and-offset.
 */
package unnamed;

import java.util.Random;

/** Bell-shaped random spreads and the sums the particle styles build from them. */
public final class GaussianMath {
    private GaussianMath() {
    }

    /** The mean of count uniform values in -1..1, times range: bell-shaped within -range..range. */
    public static float randomSpread(Random random, float count, float range) {
        float sum = 0;
        // Each draw maps nextFloat's 0..1 onto -1..1. With count 1 the result is uniform over
        // -range..range, and more draws cluster it nearer 0; count 0 gives 0/0, NaN.
        for (int i = 0; i < count; i++) sum += random.nextFloat() * 2 - 1;
        return sum / count * range;
    }

    public static float scaledSum(float value, float scale, float factor, float offset) {
        // For example, value 2, scale 3, factor 0.5 and offset 1 give 2*3*0.5+1 = 4.
        return value * scale * factor + offset;
    }
}
