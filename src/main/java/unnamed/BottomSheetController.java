package unnamed;

import android.app.Dialog;

/** A bottom sheet that closes once its work has succeeded. */
public class BottomSheetController {
    public final Dialog sheet;

    public BottomSheetController(Dialog sheet) {
        this.sheet = sheet;
    }

    public void onSuccess() {
        sheet.dismiss();
    }
}
