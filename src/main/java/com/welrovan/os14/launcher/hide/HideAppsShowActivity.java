/*
 * The hidden set lives as JSON in SettingData. showApps rebuilds the list from it each time, and
 * the edit button's chooser returns new JSON through onActivityResult, which stores it and
 * rebuilds the list.
 */
package com.welrovan.os14.launcher.hide;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.List;

import unnamed.ClickDispatcher;
import unnamed.LauncherActivityProvider;
import unnamed.ResolvedAppActivity;

/** Shows the hidden apps, a tap starting one; its edit button picks them again. */
public class HideAppsShowActivity extends Activity {
    /**
     * Request code that marks the chooser's answer in onActivityResult.
     */
    static final int REQUEST_EDIT = 33;
    public Button editButton;
    public LinearLayout mList;

    /**
     * Opened for a result under the caller's own request code.
     */
    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, HideAppsShowActivity.class), requestCode);
    }

    /** The edit button: the app chooser opens on the hidden apps. */
    public static void handleButtonClick(HideAppsShowActivity activity) {
        // The chooser starts from the stored JSON and answers under REQUEST_EDIT.
        ABCChoseAppsActivity.startActivityForJsonResult(activity, SettingData.getHideAppsJson(activity), activity.getString(R.string.hidden_apps_title), REQUEST_EDIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editButton = new Button(this);
        editButton.setText(R.string.hidden_apps_title);
        editButton.setOnClickListener(new ClickDispatcher(9, this));
        // The edit button is made before showList and showApps run, since showApps adds it as the
        // list's first row.
        mList = ABCChoseAppsActivity.showList(this);
        showApps();
    }

    /** The edit button, then a row for each hidden app. */
    private void showApps() {
        // Emptying the list first keeps rows from doubling when it is rebuilt after an edit.
        mList.removeAllViews();
        mList.addView(editButton);
        List<String> hidden = ABCChoseAppsActivity.packages(SettingData.getHideAppsJson(this));
        // Every launcher activity is checked, and a row is added only when its package is in the
        // hidden list; a package with two launcher activities gets two rows.
        for (Object app : new LauncherActivityProvider(this).queryLauncherItems(null)) {
            ResolveInfo info = ((ResolvedAppActivity) app).resolveInfo;
            if (hidden.contains(info.activityInfo.packageName)) {
                // The click starts that exact activity by its package and class name.
                ABCChoseAppsActivity.addRow(mList, new TextView(this), info).setOnClickListener(v -> startActivity(
                        new Intent(Intent.ACTION_MAIN).setClassName(info.activityInfo.packageName, info.activityInfo.name)));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or one that returns no data, leaves the stored list as it was.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            SettingData.setHideAppsJson(this, data.getStringExtra(ABCChoseAppsActivity.EXTRA_JSON));
            showApps();
        }
    }
}
