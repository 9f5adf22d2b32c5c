/*
 * A button built in code for the flip clock's settings sheet, with its text and click listener set
 * at construction.
 */
package unnamed;

import android.widget.Button;

import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;

/** The done button of the flip clock's settings sheet. */
public class FlipWidgetConfigHolder extends Button {
    public final FlipWidgetConfigBottomSheet sheet;

    public FlipWidgetConfigHolder(FlipWidgetConfigBottomSheet sheet) {
        // sheet.requireContext throws unless the sheet is attached, so the button can only be
        // built while the sheet is attached.
        super(sheet.requireContext());
        this.sheet = sheet;
        setText("Done");
        // The dispatcher gets the button, which reaches the sheet through its field.
        setOnClickListener(new ClickDispatcher(6, this));
    }
}
