/*
 * Shows labels in the platform's single-choice row and checks the row whose option value equals
 * the selected value. options and labels must be parallel arrays of equal length.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;

/** Single-choice rows of a dialog: the row whose option is the selected one is checked. */
public class ChoiceAdapter extends ArrayAdapter<String> {
    private final int[] options;
    private final int selected;

    public ChoiceAdapter(AlertDialog.Builder builder, int[] options, int selected, String[] labels) {
        super(builder.getContext(), android.R.layout.simple_list_item_single_choice, labels);
        this.options = options;
        this.selected = selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        // Compares option values, not positions: options {10, 20, 30} with selected 20 checks row
        // 1, and a selected value missing from options checks no row. Rows are recycled, so the
        // check is set on every call, which clears it on reused rows.
        row.setChecked(options[position] == selected);
        return row;
    }
}
