/*
 * A single-method interface for anything that accepts a loaded Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/** Takes a picture that was loaded for it. */
public interface ImageTarget {
    void setBitmap(Bitmap bitmap);
}
