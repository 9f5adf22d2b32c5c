/*
 * Hosts one PhotoPreviewView. A slot reports itself through onPhotoViewFocusedCompat and launches
 * photoPicker, and onImagePicked shows the picked URI in that slot. photoPicker is registered in a
 * field initializer, which meets the rule that registration happens before the activity starts.
 * runWhenFocused defers a task until the window gains focus.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/** The photo widget's editor: its photo slot takes a photo picked from the gallery. */
public class PhotoEditActivity extends ComponentActivity implements FocusAware {
    /** Picks a photo from the gallery for the focused slot. */
    public final ActivityResultLauncher<String> photoPicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiRoleWrapper(20, this));
    /**
     * Created in onCreate; null before.
     */
    public PhotoPreviewView photoView;
    /**
     * Null until a slot reports itself; while it is null, picks are dropped.
     */
    private PhotoPreviewView focusedView;
    /**
     * Holds at most one task: a second call before focus replaces the first.
     */
    private Runnable pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoView = new PhotoPreviewView(this);
        setContentView(photoView);
    }

    @Override
    public void runWhenFocused(Runnable task) {
        if (hasWindowFocus()) {
            task.run();
        } else {
            pending = task;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Cleared before running, so a task that calls runWhenFocused again is not erased
        // afterwards.
        if (hasFocus && pending != null) {
            Runnable task = pending;
            pending = null;
            task.run();
        }
    }

    @Override
    public void onPhotoViewFocusedCompat(PhotoPreviewView view) {
        focusedView = view;
    }

    /** A cancelled pick (null) keeps the slot's photo. */
    @Override
    public void onImagePicked(Uri uri) {
        if (focusedView != null && uri != null) {
            focusedView.setImageURI(uri);
        }
    }
}
