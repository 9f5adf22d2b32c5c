package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** The photo widget's editor: its photo slot takes a photo picked from the gallery. */
public class PhotoEditActivity extends Activity implements FocusAware {
    public PhotoPreviewView photoView;
    private PhotoPreviewView focusedView;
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

    @Override
    public void onImagePicked(Uri uri) {
        if (focusedView != null) {
            focusedView.setImageURI(uri);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoPreviewView.REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            onImagePicked(data.getData());
        }
    }
}
