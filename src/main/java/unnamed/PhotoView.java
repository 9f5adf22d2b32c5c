package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.welrovan.cmnwidgetsdk.bean.ViewInfo;

/** The photo of a compose widget: a picture picked from the gallery, cached for the widget. */
public class PhotoView extends ImageView {
    public String widgetId;
    public ViewInfo viewInfo;

    public PhotoView(Context context, String widgetId, ViewInfo viewInfo) {
        super(context);
        this.widgetId = widgetId;
        this.viewInfo = viewInfo;
    }

    public void setPhotoBackground(Drawable drawable) {
        setBackground(drawable);
    }
}
