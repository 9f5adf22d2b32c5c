/*
 * A settings screen whose list has one unlock button as its header; startActivity opens it.
 * handleClick either shows a toast and closes, when prime is already unlocked, or opens
 * PrimeSubsectionActivity.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

import unnamed.ViewClickDispatcher;

/** Lists the prime features and offers them for purchase. */
public class ABCPrimeFeaturesPrefActivity extends BaseSettingActivity {
    public Button unlockButton;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ABCPrimeFeaturesPrefActivity.class));
    }

    /** The unlock button: once bought, says so and closes; else opens the purchase page. */
    public static void handleClick(ABCPrimeFeaturesPrefActivity activity) {
        // The unlock state is read again at each click rather than kept, so a change since the
        // screen opened is seen.
        if (LauncherSetting.isPrimeUnlocked(activity)) {
            Toast.makeText(activity, R.string.prime_already_unlocked, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, PrimeSubsectionActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unlockButton = new Button(this);
        unlockButton.setText("Unlock prime features");
        unlockButton.setOnClickListener(new ViewClickDispatcher(0, this));
        // As a list header, the button scrolls with the preference rows.
        getListView().addHeaderView(unlockButton);
    }
}
