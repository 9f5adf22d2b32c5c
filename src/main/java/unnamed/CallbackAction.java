/*
 * One object with two roles. run() asks the crop activity target to pick a photo. onColorPicked
 * unwraps a ViewActionListener target to reach the clock settings activity and set its colour.
 */
package unnamed;

import com.liveeffectlib.clock.OrdinaryClockSettingActivity;
import com.widgetbox.lib.framewidget.NewCropPhotoActivity;

/** Kind 12: the crop screen picks another photo. Kind 13: the clock colour dialog's pick becomes the clock's colour. */
public class CallbackAction implements Runnable, ColorPickListener {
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

    @Override
    public void onColorPicked(int color) {
        ((OrdinaryClockSettingActivity) ((ViewActionListener) target).target).setColor(color);
    }
}
