/*
 * Static helpers for the system wallpaper, and the class holds no state. getWallpaperSuggest reads
 * the display's real size, and saveSuggestWallpaperDimension passes that size to WallpaperManager
 * as the desired dimensions. cropWallpaperBitmap center-crops a bitmap to the target's aspect
 * ratio and scales it to the target size. realSetWallpaper hands a bitmap to WallpaperManager.
 */
package com.welrovan.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.WindowManager;

import java.io.IOException;

/** Sets pictures as the system wallpaper, cut to the size the screen wants. */
public final class WallpaperUtils {
    private WallpaperUtils() {
    }

    /** The wallpaper size for this screen: its full size. */
    public static PointF getWallpaperSuggest(Resources res, WindowManager windowManager) {
        Point size = new Point();
        // getRealSize includes the system bars, so the size covers the whole display panel and not
        // just the usable area.
        windowManager.getDefaultDisplay().getRealSize(size);
        return new PointF(size.x, size.y);
    }

    /** The middle of the bitmap in the size's proportions, scaled to it; null for no bitmap. */
    public static Bitmap cropWallpaperBitmap(Bitmap bitmap, PointF size, Object unused) {
        if (bitmap == null) {
            return null;
        }
        // The larger ratio makes the target fit inside the bitmap in both directions. For example,
        // a 2000x1000 bitmap with a 1080x2400 target gives max(0.54, 2.4) = 2.4, so the crop is
        // 450x1000 (1080/2.4 by 2400/2.4), starting at x = 775, and is then scaled up to
        // 1080x2400.
        float scale = Math.max(size.x / bitmap.getWidth(), size.y / bitmap.getHeight());
        // min stops rounding from asking for more pixels than the bitmap has, which createBitmap
        // would reject.
        int width = Math.min(bitmap.getWidth(), Math.round(size.x / scale));
        int height = Math.min(bitmap.getHeight(), Math.round(size.y / scale));
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        // The int casts drop any fraction of the target size.
        return Bitmap.createScaledBitmap(cropped, (int) size.x, (int) size.y, true);
    }

    /** Sets the bitmap as the system wallpaper; nothing for no bitmap. */
    public static void realSetWallpaper(Context context, Bitmap bitmap, PointF size) {
        if (bitmap != null) {
            try {
                // A failure to set is swallowed, so callers get no result either way.
                WallpaperManager.getInstance(context).setBitmap(bitmap);
            } catch (IOException ignored) {
            }
        }
    }

    /** Tells the system the wallpaper size this screen wants. */
    public static void saveSuggestWallpaperDimension(Context context) {
        PointF size = getWallpaperSuggest(context.getResources(), (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        WallpaperManager.getInstance(context).suggestDesiredDimensions((int) size.x, (int) size.y);
    }
}
