/*
 * Backs a compose widget's photo with a gallery pick. A click stores this view in the static
 * sPicking and starts the system picker for any image type. The picked Uri comes back through
 * setPhoto, which replaces the view's ViewInfo and hands the reading of the picture to
 * TaskExecutor's single background thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.welrovan.cmnwidgetsdk.bean.ViewInfo;

/** The photo of a compose widget: a click picks a picture from the gallery, which is cached for the widget. */
public class PhotoView extends ImageView {
    public static final int REQUEST_PICK = 25;
    /** The photo view whose picture is being picked. */
    public static PhotoView sPicking;
    public String widgetId;
    public ViewInfo viewInfo;

    public PhotoView(Context context, String widgetId, ViewInfo viewInfo) {
        super(context);
        this.widgetId = widgetId;
        this.viewInfo = viewInfo;
        setOnClickListener(v -> {
            // The context must be an Activity, or this cast throws ClassCastException. sPicking is
            // set before the picker starts, and a later click on another PhotoView replaces it.
            sPicking = this;
            ((Activity) context).startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK);
        });
    }

    /** Shows and caches the picture, read in the background, in a file of its own (the view id names the picture). */
    public void setPhoto(Uri uri) {
        // The new id is the uri's hash code as decimal text, so equal uris always give the same
        // id.
        viewInfo = new ViewInfo(String.valueOf(uri.hashCode()));
        TaskExecutor.execute(new java.util.concurrent.FutureTask<>(new TaskCallable(0, this, uri)));
    }

    public void setPhotoBackground(Drawable drawable) {
        setBackground(drawable);
    }
}
