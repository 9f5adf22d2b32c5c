/*
 * Click handler that opens a color picker dialog on the ordinary clock settings screen, with the
 * alpha slider shown and hex entry disabled.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.liveeffectlib.clock.OrdinaryClockSettingActivity;

public final class ClockSettingClickListener implements View.OnClickListener {
    public final OrdinaryClockSettingActivity activity;
    public final int position;
    public final ImageView imageView;
    public final int index;



    public ClockSettingClickListener(OrdinaryClockSettingActivity activity, int position, ImageView imageView, int index) {
        this.activity = activity;
        this.position = position;
        this.imageView = imageView;
        this.index = index;
    }






    @Override
    public void onClick(View view) {
        // position is passed to the dialog. The picked color goes to a type-19 PolyHolder, which
        // keeps this listener and so its imageView and index.
        ColorSelectDialog colorSelectDialog = new ColorSelectDialog(activity, position);
        colorSelectDialog.listener = new PolyHolder(19,this);
        colorSelectDialog.setAlphaSliderVisible(true);
        colorSelectDialog.setHexValueEnabled(false);
        colorSelectDialog.show();
   }
}
