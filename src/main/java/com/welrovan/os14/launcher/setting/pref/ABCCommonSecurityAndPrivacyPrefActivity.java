/*
 * Two request codes drive a pattern change. With no pattern stored, the pad opens under
 * REQUEST_SET and its first drawing becomes the pattern. With one stored, REQUEST_OLD asks for it
 * first; onActivityResult then saves it, clears the store and opens the pad under REQUEST_SET,
 * restoring the saved pattern if that step does not finish with OK.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

/** Security and privacy settings (unlock pattern, hidden-app lock). */
public class ABCCommonSecurityAndPrivacyPrefActivity extends BaseSettingActivity {
    static final int REQUEST_SET = 1;
    static final int REQUEST_OLD = 2;
    /** The pattern being changed, put back when the new one is not taken. */
    private String mOldPattern = "";

    public static void startPrefActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ABCCommonSecurityAndPrivacyPrefActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(screen);
        CheckBoxPreference lock = new CheckBoxPreference(this);
        // This is the key SettingData.getCommonLockHiddenApp reads, so that getter returns the
        // box's state.
        lock.setKey("pref_common_lock_hidden_app");
        lock.setTitle("Lock hidden apps");
        screen.addPreference(lock);
        Preference pattern = new Preference(this);
        pattern.setTitle("Unlock pattern");
        // A stored pattern is drawn first, then the pad takes the new one.
        pattern.setOnPreferenceClickListener(p -> {
            boolean set = SettingData.getCommonChangeUnlockPattern(this).isEmpty();
            // No package or class is passed; here the pad only checks or sets the pattern.
            UnlockPatternActivity.startUnlockActivity(this, set ? REQUEST_SET : REQUEST_OLD, null, null);
            return true;
        });
        screen.addPreference(pattern);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OLD && resultCode == RESULT_OK) {
            mOldPattern = SettingData.getCommonChangeUnlockPattern(this);
            // Clearing the store is what makes the pad take the next drawing as the new pattern.
            SettingData.setCommonChangeUnlockPattern(this, "");
            UnlockPatternActivity.startUnlockActivity(this, REQUEST_SET, null, null);
        } else if (requestCode == REQUEST_SET && resultCode != RESULT_OK) {
            SettingData.setCommonChangeUnlockPattern(this, mOldPattern);
        }
    }
}
