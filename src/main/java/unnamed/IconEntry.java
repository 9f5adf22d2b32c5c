/*
 * A plain mutable holder; every field starts null until a caller sets it.
 */
package unnamed;

import android.graphics.Bitmap;

/** One app of a theme's icon grid: its own icon and, if the theme has one, the theme's. */
public class IconEntry {
    public CharSequence label;
    public Bitmap originalIcon;
    public Bitmap customIcon;
}
