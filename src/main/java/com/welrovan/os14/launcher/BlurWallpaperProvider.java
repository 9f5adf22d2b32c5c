/*
 * Keeps one downsampled copy of the system wallpaper, decoded on the first request and reused
 * until reload clears it. Each newly decoded bitmap is also handed to a task run through
 * TaskExecutor.
 */
package com.welrovan.os14.launcher;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import unnamed.CallbackTask;
import unnamed.MultiRoleWrapper;
import unnamed.TaskExecutor;

/** The wallpaper, blurred, for the backgrounds of the home screen's widgets. */
public class BlurWallpaperProvider {
    private final Context mContext;
    private Bitmap mBlurred;

    public BlurWallpaperProvider(Context context) {
        mContext = context;
    }

    /** The wallpaper read at a sixteenth of its size, so that it blurs when drawn large, and saved once made; null when it can't be read. */
    public Bitmap getBlurredWallpaper() {
        if (mBlurred == null) {
            BitmapFactory.Options sixteenth = new BitmapFactory.Options();
            // Each side is divided by 16, so a 1080 by 1920 wallpaper decodes to about 67 by 120,
            // a 256th of the pixels.
            sixteenth.inSampleSize = 16;
            try (ParcelFileDescriptor file = MultiRoleWrapper.getAppInstance(mContext).getWallpaperFile(WallpaperManager.FLAG_SYSTEM)) {
                // A null descriptor leaves the cache empty, and null is returned.
                mBlurred = file == null ? null : BitmapFactory.decodeFileDescriptor(file.getFileDescriptor(), null, sixteenth);
            } catch (IOException | RuntimeException | LinkageError e) {
                return null; // no permission to read the wallpaper, or a host without wallpapers
            }
            // Failures are not kept, so the next call tries the decode again.
            if (mBlurred == null) {
                return null;
            }
            TaskExecutor.execute(new CallbackTask(10, mContext, mBlurred));
        }
        return mBlurred;
    }

    /** A wallpaper set since is read at the next draw. */
    public void reload() {
        mBlurred = null;
    }
}
