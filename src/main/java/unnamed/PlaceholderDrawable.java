/*
 * A flat ColorDrawable filled with the launcher's theme_placeholder colour, read once from the
 * given context when it is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/** Shown in a theme tile until, or instead of, its preview picture. */
public final class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable(Context context) {
        super(context.getColor(com.welrovan.os14.launcher.R.color.theme_placeholder));
    }
}
