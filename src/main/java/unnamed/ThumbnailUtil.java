/*
 * Decodes the source and scales it to a square a tenth of the display width, e.g. 108 pixels for a
 * width of 1080. A failed decode returns null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Makes the wallpaper picker's thumbnails, a tenth of the screen's width. */
public final class ThumbnailUtil {
    public static Bitmap createThumbnail(ByteImageSource source, Context context, int rotation, boolean leftAligned) {
        Bitmap bitmap = source.decode();
        int size = Math.max(1, context.getResources().getDisplayMetrics().widthPixels / 10);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, size, size, true);
    }
}
