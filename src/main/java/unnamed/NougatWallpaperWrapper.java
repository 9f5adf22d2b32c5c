/*
 * MultiRoleWrapper subclass exposing WallpaperManager.getWallpaperFile, an API 24 call.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.ParcelFileDescriptor;

/** The wallpaper picker's wallpaper manager of API 24 and later. */
public class NougatWallpaperWrapper extends MultiRoleWrapper {
    public Context context;

    public NougatWallpaperWrapper(Context context) {
        super(context);
    }

    @Override
    public ParcelFileDescriptor getWallpaperFile(int which) {
        // obj must be a WallpaperManager; which takes FLAG_SYSTEM or FLAG_LOCK.
        return ((WallpaperManager) obj).getWallpaperFile(which);
    }
}
