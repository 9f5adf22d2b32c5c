/*
 * An alert dialog around an inflated ColorPickerLayout that starts on the given colour; the two
 * setters forward their options to that layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.welrovan.os14.launcher.R;

/** A colour dialog; its OK button gives the picked colour to listener. */
public class ColorSelectDialog extends AlertDialog {
    public ColorPickListener listener;
    private final ColorPickerLayout layout;

    public ColorSelectDialog(Context context, int color) {
        super(context);
        // Inflated with no parent because the dialog takes the view through setView.
        layout = (ColorPickerLayout) LayoutInflater.from(context).inflate(R.layout.color_picker_layout, null);
        layout.setColor(color);
        setView(layout);
        // The colour is read from the layout at click time, so the final pick is sent; listener
        // must be set before OK is pressed, or the click throws a NullPointerException.
        setButton(BUTTON_POSITIVE, context.getString(R.string.color_select), (dialog, which) -> listener.onColorPicked(layout.getColor()));
    }

    public void setAlphaSliderVisible(boolean visible) {
        layout.setAlphaSliderVisible(visible);
    }

    public void setHexValueEnabled(boolean enabled) {
        layout.setHexValueEnabled(enabled);
    }
}
