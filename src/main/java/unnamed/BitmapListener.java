/*
 * A single callback that receives a finished bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/** Gets a bitmap that was made for it. */
public interface BitmapListener {
    void onBitmap(Bitmap bitmap);
}
