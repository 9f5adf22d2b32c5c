/*
 * Holds the context and a WallpaperDbHelper made from it. dbHelper is typed Object, so users must
 * cast it back.
 */
package unnamed;

import android.content.Context;

/** The wallpapers the user saved in the picker, kept in the picker's database. */
public class SavedWallpaperImages {
    public final Context context;
    public final Object dbHelper;

    public SavedWallpaperImages(Context context) {
        this.context = context;
        this.dbHelper = new WallpaperDbHelper(context);
    }
}
