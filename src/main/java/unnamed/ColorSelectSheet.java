/*
 * Each swatch shows one palette colour and is marked selected when it equals colorInfo's colour. A
 * click passes its colour to callback and closes the sheet. Set mode, colorInfo and callback
 * before the view is created.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.iconlib.edit.studio.bean.ColorInfo;

/** Picks a colour from a row of swatches (mode 0: colours, 1: greys) and hands it to the callback. */
public class ColorSelectSheet extends BottomSheetDialogFragment {
    /**
     * The row index is the mode, so any mode other than 0 or 1 throws
     * ArrayIndexOutOfBoundsException when the view is built.
     */
    private static final int[][] PALETTES = {
            {Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA},
            {Color.BLACK, Color.DKGRAY, Color.GRAY, Color.LTGRAY, Color.WHITE}};
    public int mode;
    public ColorInfo colorInfo;
    public ColorSelectCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(requireContext());
        for (int color : PALETTES[mode]) {
            View swatch = new View(requireContext());
            swatch.setBackgroundColor(color);
            // This is an exact int match: with mode 1 and colorInfo.color equal to Color.GRAY, the
            // third swatch is selected; a null colorInfo selects none.
            swatch.setSelected(colorInfo != null && colorInfo.color == color);
            swatch.setOnClickListener(v -> {
                // The callback runs before dismiss; a null callback throws here on the click.
                callback.onColorSelected(color);
                dismiss();
            });
            // The height of 96 is in pixels, not dp.
            row.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1));
        }
        return row;
    }
}
