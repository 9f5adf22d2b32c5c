package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.theme.store.LiveWallpaperActivity;

/** Saves the live wallpaper option picked in the dialog and closes it. */
public class ChoiceClickListener implements AdapterView.OnItemClickListener {
    private final LiveWallpaperActivity activity;
    private final int[] options;
    private final AlertDialog dialog;

    public ChoiceClickListener(LiveWallpaperActivity activity, int[] options, AlertDialog dialog) {
        this.activity = activity;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.getPrefs(activity).edit().putInt(LiveWallpaperActivity.KEY_OPTION, options[position]).apply();
        dialog.dismiss();
    }
}
