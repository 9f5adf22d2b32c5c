/*
 * Reads four FlowLayout groups of tag check boxes, rebuilds the activity's selectedTags from the
 * checked ones and then dismisses the popup. A dismiss listener such as PopupDismissListener runs
 * after that.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

/** The tag popup's confirm button: the checked tags become the selection, and the popup closes. */
public class TagConfirmListener implements View.OnClickListener {
    private final NewThemeTabActivity activity;
    private final FlowLayout[] groups;
    private final PopupWindow popup;

    public TagConfirmListener(NewThemeTabActivity activity, FlowLayout first, FlowLayout second, FlowLayout third, FlowLayout fourth, PopupWindow popup) {
        this.activity = activity;
        this.groups = new FlowLayout[] {first, second, third, fourth};
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Clearing first makes the selection exactly the boxes checked now; with none checked it
        // ends empty.
        activity.selectedTags.clear();
        for (FlowLayout group : groups) {
            for (int i = 0; i < group.getChildCount(); i++) {
                // Every child of every group must be a CheckBox, or this cast throws.
                CheckBox tag = (CheckBox) group.getChildAt(i);
                if (tag.isChecked()) {
                    activity.selectedTags.add(tag.getText().toString());
                }
            }
        }
        // Dismissing only after the list is rebuilt means a dismiss listener already sees the new
        // selection.
        popup.dismiss();
    }
}
