/*
 * On click it finds the size seek bar inside the dialog and turns its position into a text size
 * through LauncherSetting.getTextSize. It then saves that size as the folder text size through
 * SettingData, using activity as the context.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

/** OK on the folder text size dialog: stores the size that the dialog's seek bar shows. */
public final class SettingConfirmListener implements DialogInterface.OnClickListener {
    final LauncherSetting setting;
    final LauncherSetting activity;
    final int type;

    public SettingConfirmListener(LauncherSetting setting, LauncherSetting activity, int type) {
        this.setting = setting;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog must be a Dialog holding a view with id size_seek_bar; otherwise the cast
        // throws or bar comes back null.
        SeekBar bar = ((Dialog) dialog).findViewById(R.id.size_seek_bar);
        SettingData.setFolderTextSize(activity, LauncherSetting.getTextSize(bar));
    }
}
