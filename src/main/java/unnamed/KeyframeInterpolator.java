/*
 * Maps the clamped input onto evenly spaced segments between consecutive values and blends each
 * segment's two ends linearly.
 */
package unnamed;

import android.view.animation.Interpolator;

/** Passes linearly through the given values, spaced evenly from input 0 to 1 (values may exceed 1). */
public class KeyframeInterpolator implements Interpolator {
    private final float[] values;

    public KeyframeInterpolator(float... values) {
        this.values = values;
    }

    @Override
    public float getInterpolation(float input) {
        float position = Math.max(0, Math.min(1, input)) * (values.length - 1);
        // Input 1 would give index length-1, so capping keeps index+1 in range. With values {0, 1,
        // 0.5} and input 0.75: position 1.5, index 1, result 0.75.
        int index = Math.min((int) position, values.length - 2);
        return values[index] + (values[index + 1] - values[index]) * (position - index);
    }
}
