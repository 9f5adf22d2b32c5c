/*
 * Saves a ColorPickerLayout's colour through ColorPickerFragment.setColor, which also stores it in
 * the preferences.
 */
package unnamed;

import android.content.DialogInterface;

import com.liveeffectlib.colorpicker.ColorPickerLayout;

/** Kind 1: the custom colour dialog's OK button gives the picked colour to the colour picker. */
public class DialogClickListener implements DialogInterface.OnClickListener {
    private final ColorPickerFragment fragment;
    private final ColorPickerLayout layout;

    public DialogClickListener(int kind, ColorPickerFragment fragment, ColorPickerLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The layout is read at click time, and which is not checked, so any button given this
        // listener saves the colour.
        fragment.setColor(layout.getColor());
    }
}
