/*
 * Converts dp to whole pixels.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * applyDimension multiplies by the density and the cast truncates: 10 dp at density 2.75 gives
     * 27.5, so 27.
     */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
