package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

/** A photo slot of the photo widget's editor; a click picks its photo. */
public class PhotoPreviewView extends ImageView {
    public static final int REQUEST_PICK_PHOTO = 27;
    public final FocusAware attacher;

    public PhotoPreviewView(Context context) {
        super(context);
        attacher = context instanceof FocusAware ? (FocusAware) context : null;
        setOnClickListener(new ClickDispatcher(8, this));
    }

    public void pickPhoto() {
        ((Activity) getContext()).startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_PHOTO);
    }
}
