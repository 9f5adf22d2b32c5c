/*
 * Draws whatever blurred bitmap the provider returns at the time, stretched to the drawable's
 * bounds and clipped to a rounded rectangle. It keeps no bitmap of its own, so each draw picks up
 * the latest blurred wallpaper, and nothing is drawn while the provider returns null. Alpha and
 * colour filter go to the one shared Paint, which also filters the bitmap for smoother scaling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.welrovan.os14.launcher.BlurWallpaperProvider;

/** The blurred wallpaper, fitted into the bounds with rounded corners of the given radius. */
public final class BlurDrawable extends Drawable {
    private final BlurWallpaperProvider mProvider;
    private final float mRadius;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurDrawable(BlurWallpaperProvider provider, int radius) {
        mProvider = provider;
        mRadius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap wallpaper = mProvider.getBlurredWallpaper();
        if (wallpaper != null) {
            Path corners = new Path();
            // The clip path is rebuilt from the current bounds on every draw, so changed bounds
            // need no extra bookkeeping.
            corners.addRoundRect(new RectF(getBounds()), mRadius, mRadius, Path.Direction.CW);
            // save and restore confine the clip to this drawable, leaving the canvas as the caller
            // had it.
            canvas.save();
            canvas.clipPath(corners);
            // A null source rect scales the whole bitmap to the bounds without keeping its aspect
            // ratio.
            canvas.drawBitmap(wallpaper, null, getBounds(), mPaint);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT, since the rounded corners and alpha leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
