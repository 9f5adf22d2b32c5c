/*
 * A static loader that hands a bitmap or a Uri to Glide for an ImageView, sets the view's
 * description, and returns Kotlin's Unit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import kotlin.Unit;

/** Loads pictures into image views. */
public class ImageLoadHelper {
    /**
     * Shows the bitmap, or else the picture at uri, cached under key, with name as its description;
     * continuation is the caller's.
     */
    public static Object loadImage(ImageLoadHelper helper, Uri uri, ImageView view, String key, Bitmap bitmap, String name, Object continuation) {
        // A non-null bitmap is used instead of uri. String.valueOf turns a null key into the text
        // null, so the cache signature is never null and a changed key forces a reload.
        Glide.with(view).load(bitmap != null ? bitmap : uri).signature(new ObjectKey(String.valueOf(key))).into(view);
        view.setContentDescription(name);
        return Unit.INSTANCE;
    }
}
