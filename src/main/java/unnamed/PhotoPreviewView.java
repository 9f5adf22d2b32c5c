/*
 * Records its host when it is FocusAware; clicks go to a ClickDispatcher built with kind 8.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** A photo slot of the photo widget's editor; a click picks its photo. */
public class PhotoPreviewView extends ImageView {
    public final FocusAware attacher;

    public PhotoPreviewView(Context context) {
        super(context);
        attacher = context instanceof FocusAware ? (FocusAware) context : null;
        setOnClickListener(new ClickDispatcher(8, this));
    }

    public void pickPhoto() {
        ((PhotoEditActivity) getContext()).photoPicker.launch("image/*");
    }
}
