/*
 * Keeps the encoded bytes and decodes a new Bitmap from all of them on each decode() call.
 * BitmapFactory returns null when the bytes can't be decoded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** A picture held as encoded bytes, as the wallpaper picker crops it. */
public class ByteImageSource {
    public final byte[] bytes;

    public ByteImageSource(byte[] bytes) {
        this.bytes = bytes;
    }

    public Bitmap decode() {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
