/*
 * Implemented by a screen with photo slots; onImagePicked takes the picked image's uri.
 */
package unnamed;

import android.net.Uri;

/** A screen of photo slots that runs work once it has the window focus and takes picked images. */
public interface FocusAware {
    void runWhenFocused(Runnable task);

    /** Marks the slot that the next picked image goes to. */
    void onPhotoViewFocusedCompat(PhotoPreviewView view);

    void onImagePicked(Uri uri);
}
