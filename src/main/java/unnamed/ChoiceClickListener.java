/*
 * Writes the option picked in a dialog to the default preferences under
 * LiveWallpaperActivity.KEY_OPTION, then dismisses the dialog. A list-row click is passed to
 * onClick with the dialog captured at construction. The dialog-button path uses whichever dialog
 * the framework passes in.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.theme.store.LiveWallpaperActivity;

/** Saves the live wallpaper option picked in the dialog and closes it. */
public class ChoiceClickListener implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener {
    private final Context context;
    private final int[] options;
    private final AlertDialog dialog;

    public ChoiceClickListener(LiveWallpaperActivity activity, int[] options, AlertDialog dialog) {
        this.context = activity;
        this.options = options;
        this.dialog = dialog;
    }

    /** For a single-choice dialog, which hands itself to the click. */
    public ChoiceClickListener(int kind, int[] options, WallpaperSettingsFragment fragment) {
        // requireContext throws if the fragment is not attached when this listener is made.
        this.context = fragment.requireContext();
        this.options = options;
        this.dialog = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onClick(dialog, position);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is a row position, turned into the stored value through options: with options {1,
        // 5} and which 1, the stored value is 5.
        AppUtils.getPrefs(context).edit().putInt(LiveWallpaperActivity.KEY_OPTION, options[which]).apply();
        dialog.dismiss();
    }
}
