/*
 * On click it finds the size seek bar inside the dialog and turns its position into a text size
 * through LauncherSetting.getTextSize. It then saves that size as the desktop text size through
 * SettingData, using activity as the context.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

/** OK on the desktop text size dialog: stores the size that the dialog's seek bar shows. */
public final class SettingApplyListener implements DialogInterface.OnClickListener {
    final int type;
    final LauncherSetting setting;
    final LauncherSetting activity;

    public SettingApplyListener(int type, LauncherSetting setting, LauncherSetting activity) {
        this.type = type;
        this.setting = setting;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog must be a Dialog holding a view with id size_seek_bar; otherwise the cast
        // throws or bar comes back null.
        SeekBar bar = ((Dialog) dialog).findViewById(R.id.size_seek_bar);
        SettingData.setDesktopTextSize(activity, LauncherSetting.getTextSize(bar));
    }
}
