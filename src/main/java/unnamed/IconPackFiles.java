/*
 * A static helper that writes a Bitmap to a file path.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Files of pictures. */
public final class IconPackFiles {
    /** Writes the bitmap as PNG to the path, replacing the file. */
    public static void saveBitmap(String path, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless and ignores the quality of 100. The stream closes even if compress
            // fails, and a path that cannot be opened throws IOException from the constructor.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
