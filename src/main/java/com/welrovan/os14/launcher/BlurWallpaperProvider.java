package com.welrovan.os14.launcher;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import unnamed.CallbackTask;
import unnamed.TaskExecutor;

/** The wallpaper, blurred, for the backgrounds of the home screen's widgets. */
public class BlurWallpaperProvider {
    private final Context mContext;
    private Bitmap mBlurred;

    public BlurWallpaperProvider(Context context) {
        mContext = context;
    }

    /** The wallpaper drawn at a sixteenth of its size, so that it blurs when drawn large, and saved once made; null when it can't be read. */
    public Bitmap getBlurredWallpaper() {
        if (mBlurred == null) {
            Drawable wallpaper;
            try {
                wallpaper = WallpaperManager.getInstance(mContext).getDrawable();
            } catch (RuntimeException | LinkageError e) {
                return null; // no permission to read the wallpaper, or a host without wallpapers
            }
            if (wallpaper == null) {
                return null;
            }
            int width = Math.max(1, wallpaper.getIntrinsicWidth() / 16);
            int height = Math.max(1, wallpaper.getIntrinsicHeight() / 16);
            mBlurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            wallpaper.setBounds(0, 0, width, height);
            wallpaper.draw(new Canvas(mBlurred));
            TaskExecutor.execute(new CallbackTask(10, mContext, mBlurred));
        }
        return mBlurred;
    }
}
