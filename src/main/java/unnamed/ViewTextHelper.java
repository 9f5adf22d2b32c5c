/*
 * Concatenates an int and a suffix into the view's text, e.g. -3 and "°" show as -3°.
 */
package unnamed;

import android.widget.TextView;

/** Text helpers for views. */
public final class ViewTextHelper {
    private ViewTextHelper() {
    }

    /** Shows the number followed by the suffix, e.g. 57 and "%" as "57%". */
    public static void setNumberWithSuffix(int number, String suffix, TextView view) {
        view.setText(number + suffix);
    }
}
