/*
 * Maps animation progress to a fade curve, using the smoothstep polynomial 3t²−2t³ on each ramp.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * A fade curve: eases from 0 to 1 until fadeInEnd, holds 1, and eases back to 0 from fadeOutStart
 * to the end (each ramp a cubic Bezier ease).
 */
public class BezierInterpolator implements Interpolator {
    private final float fadeInEnd, fadeOutStart;

    public BezierInterpolator(float fadeInEnd, float fadeOutStart) {
        this.fadeInEnd = fadeInEnd;
        this.fadeOutStart = fadeOutStart;
    }

    @Override
    public float getInterpolation(float input) {
        if (input < fadeInEnd) return ease(input / fadeInEnd);
        // Example with fadeInEnd 0.2 and fadeOutStart 0.8: input 0.1 gives t 0.5 and returns 0.5;
        // input 0.9 gives t 0.1/0.2 = 0.5 and returns 0.5; input 0.5 returns 1.
        if (input > fadeOutStart) return ease((1 - input) / (1 - fadeOutStart));
        return 1;
    }

    private static float ease(float t) {
        return t * t * (3 - 2 * t);
    }
}
