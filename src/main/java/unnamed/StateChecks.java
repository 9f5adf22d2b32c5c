package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import com.liblauncher.wallpaperwall.service.WallpaperWallServices;

public final class StateChecks {
    private StateChecks() {
    }

    /** True while the activity can still show a sheet: not finishing, not destroyed. */
    public static boolean isAllowed(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** True when the wallpaper wall is the live wallpaper now. */
    public static boolean isApplied(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && info.getServiceName().equals(WallpaperWallServices.class.getName());
    }
}
