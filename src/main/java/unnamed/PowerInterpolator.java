/*
 * Maps animation progress through Math.pow(input, power). For power 2, input 0.5 gives 0.25 while
 * 0 and 1 map to themselves.
 */
package unnamed;

import android.view.animation.Interpolator;

/** input raised to a power: starts slow and speeds up. */
public class PowerInterpolator implements Interpolator {
    private final int power;

    public PowerInterpolator(int power) {
        this.power = power;
    }

    @Override
    public float getInterpolation(float input) {
        // Power 1 is linear, and a higher power keeps the start slower for longer; the result is
        // cast down to float.
        return (float) Math.pow(input, power);
    }
}
