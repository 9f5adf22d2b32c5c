package unnamed;

import android.graphics.Bitmap;

/** Hands a made picture to its view, picked by kind: 0 and 1 are the first and third picture of a LayeredBitmapView. */
public final class BitmapResultTask implements Runnable {
    private final Object target;
    private final Object bitmap;
    private final int kind;

    public BitmapResultTask(Object target, Object bitmap, int kind) {
        this.target = target;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((LayeredBitmapView) target).setImage(kind == 0 ? 0 : 2, (Bitmap) bitmap);
    }
}
