/*
 * Adds a back button as the list's footer before any screen is set, then sets an empty preference
 * screen for subclasses to replace with their own.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.Button;

import unnamed.ClickDispatcher;

/** A preference screen with a back button below its list. */
public class AppCompatPreferenceActivity extends PreferenceActivity {
    public Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = new Button(this);
        backButton.setText("Back");
        backButton.setOnClickListener(new ClickDispatcher(0, this));
        // The footer is added before setPreferenceScreen, which is where the list gets its
        // adapter.
        getListView().addFooterView(backButton);
        // an empty screen until the screen's own, so that the list and its header and footer show
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(this));
    }
}
