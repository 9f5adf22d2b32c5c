package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Makes the wallpaper picker's thumbnails. */
public final class ThumbnailUtil {
    /** The picture scaled to the thumbnail size (a tenth of the screen's width; leftAligned keeps its left edge when cropped square). */
    public static Bitmap createThumbnail(ByteImageSource source, Context context, int rotation, boolean leftAligned) {
        Bitmap bitmap = source.decode(new BitmapFactory.Options());
        if (bitmap == null) return null;
        int size = Math.max(1, context.getResources().getDisplayMetrics().widthPixels / 10);
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int x = leftAligned ? 0 : (bitmap.getWidth() - side) / 2;
        Bitmap square = Bitmap.createBitmap(bitmap, x, (bitmap.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, size, size, true);
    }
}
