/*
 * Applies a saved theme in two steps. apply only starts the apply screen with the theme id as an
 * extra. takeAppliedTheme later reads the id back from the app's preferences under KEY_THEME, so
 * the id must be stored there before it runs. It then records the icon pack, tells this app's
 * receivers, and sets the first wallpaper picture, cropped to the suggested size.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.WindowManager;

import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.util.WallpaperUtils;

import java.io.File;

public final class ThemeApplier {
    public static final String KEY_THEME = "applied_theme_id";

    private ThemeApplier() {
    }

    /** Makes the theme the launcher's current one, on a screen that shows progress meanwhile. */
    public static void apply(Context context, ThemeItem theme) {
        context.startActivity(new Intent(context, ThemeApplyActivity.class).putExtra(KEY_THEME, theme.themeId));
    }

    /**
     * Hands the applied theme (KEY_THEME) to the launcher: its icon pack (or none, for the theme's own
     * icons) is stored and broadcast as the icon studio's apply does, and its first wallpaper picture
     * becomes the wallpaper.
     */
    public static void takeAppliedTheme(Context context) {
        // find rescans every theme folder on each call; a missing or unknown id gives null, and
        // then nothing is changed.
        ThemeItem theme = ThemePaths.find(context, AppUtils.getPrefs(context).getString(KEY_THEME, null));
        if (theme == null) {
            return;
        }
        // commit writes synchronously, so receivers of the broadcast below read the new value; an
        // empty string stands for no pack.
        AppUtils.getPrefs(context).edit().putString("icon_pack", theme.iconPack != null ? theme.iconPack.packageName : "").commit();
        context.sendBroadcast(new Intent("apply_icon_pack").setPackage(context.getPackageName()));
        File[] wallpapers = ThemePaths.wallpapers(theme.themeId);
        if (wallpapers.length > 0) {
            PointF size = WallpaperUtils.getWallpaperSuggest(context.getResources(), (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            WallpaperUtils.realSetWallpaper(context, WallpaperUtils.cropWallpaperBitmap(BitmapFactory.decodeFile(wallpapers[0].getPath()), size, null), size);
        }
    }
}
