package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;

/** The views of the flip clock's settings sheet. */
public class FlipWidgetConfigHolder {
    public final FlipWidgetConfigBottomSheet sheet;
    public final LinearLayout root;
    public final CheckBox secondsBox;
    public final CheckBox hour24Box;
    public final Button doneButton;

    public FlipWidgetConfigHolder(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
        Context context = sheet.requireContext();
        secondsBox = new CheckBox(context);
        secondsBox.setText("Show seconds");
        hour24Box = new CheckBox(context);
        hour24Box.setText("24-hour clock");
        doneButton = new Button(context);
        doneButton.setText("Done");
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(secondsBox);
        root.addView(hour24Box);
        root.addView(doneButton);
    }
}
