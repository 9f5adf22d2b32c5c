package com.welrovan.os14.launcher.hide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

import unnamed.ClickDispatcher;

/** Shows the hidden apps; its edit button picks them again. */
public class HideAppsShowActivity extends Activity {
    static final int REQUEST_EDIT = 33;
    public Button editButton;

    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, HideAppsShowActivity.class), requestCode);
    }

    /** The edit button: the app chooser opens on the hidden apps. */
    public static void handleButtonClick(HideAppsShowActivity activity) {
        ABCChoseAppsActivity.startActivityForJsonResult(activity, SettingData.getHideAppsJson(activity), activity.getString(R.string.hidden_apps_title), REQUEST_EDIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editButton = new Button(this);
        editButton.setText(R.string.hidden_apps_title);
        editButton.setOnClickListener(new ClickDispatcher(9, this));
        setContentView(editButton);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            SettingData.setHideAppsJson(this, data.getStringExtra(ABCChoseAppsActivity.EXTRA_JSON));
        }
    }
}
