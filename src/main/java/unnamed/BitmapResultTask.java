/*
 * Sets one image of a LayeredBitmapView. Kind 0 goes to index 0 and every other kind goes to index
 * 2, so kind 1 fills index 2.
 */
package unnamed;

import android.graphics.Bitmap;

/** Hands a made picture to its view, picked by kind: 0 and 1 are the first and third picture of a LayeredBitmapView. */
public final class BitmapResultTask implements Runnable {
    private final LayeredBitmapView target;
    private final Bitmap bitmap;
    private final int kind;

    public BitmapResultTask(LayeredBitmapView target, Bitmap bitmap, int kind) {
        this.target = target;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.setImage(kind == 0 ? 0 : 2, bitmap);
    }
}
