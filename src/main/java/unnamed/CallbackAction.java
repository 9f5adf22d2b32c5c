package unnamed;

import com.widgetbox.lib.framewidget.NewCropPhotoActivity;

/** Kind 12: the crop screen picks another photo. */
public class CallbackAction implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((NewCropPhotoActivity) target).pickPhoto();
    }
}
