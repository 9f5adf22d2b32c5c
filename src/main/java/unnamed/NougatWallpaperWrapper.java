package unnamed;

import android.content.Context;

/** The wallpaper picker's wallpaper manager of API 24 and later. */
public class NougatWallpaperWrapper extends MultiRoleWrapper {
    public Context context;

    public NougatWallpaperWrapper(Context context) {
        super(context);
    }
}
