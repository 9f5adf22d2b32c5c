/*
 * A bottom sheet built in code for one ColorInfo. The caller sets colorInfo, which stays null
 * until then. Both buttons hand the sheet itself to their click dispatchers.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.iconlib.edit.studio.bean.ColorInfo;

/** Edits one colour of the icon: its buttons open the colour picker on the colours or on the greys. */
public class ColorEditBottomSheet extends BottomSheetDialogFragment {
    public ColorInfo colorInfo;

    public ColorInfo getColorInfo() {
        return colorInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button colours = new Button(requireContext());
        colours.setText("Colours");
        Button greys = new Button(requireContext());
        greys.setText("Greys");
        // Both buttons use kind 3 but different dispatcher classes, ClickDispatcher for greys and
        // ViewClickDispatcher for colours, so the class rather than the kind tells the two apart.
        greys.setOnClickListener(new ClickDispatcher(3, this));
        colours.setOnClickListener(new ViewClickDispatcher(3, this));
        // A LinearLayout is horizontal by default, so the buttons sit side by side with colours
        // first.
        LinearLayout root = new LinearLayout(requireContext());
        root.addView(colours);
        root.addView(greys);
        return root;
    }
}
