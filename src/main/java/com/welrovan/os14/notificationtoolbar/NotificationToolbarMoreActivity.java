/*
 * Builds a vertical list of check boxes, one per toolbar tab, plus cancel and done buttons, all in
 * code. tabValues is the state the boxes share: each box's listener writes its tab's "1" or "0"
 * into it, so it holds the current choice for every tab. The buttons hand their clicks to
 * dispatchers built with this activity.
 */
package com.welrovan.os14.notificationtoolbar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ClickDispatcher;
import unnamed.ViewClickDispatcher;

/** Picks the tabs of the notification toolbar: each tab's value is "1" when shown, "0" when hidden. */
public class NotificationToolbarMoreActivity extends Activity {
    /**
     * Insertion order keeps the tabs in the order of the array below. A toggle replaces the tab's
     * entry and never adds a new one.
     */
    public final Map<String, String> tabValues = new LinkedHashMap<>();
    public Activity activity;
    public Button cancelButton;
    public Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (String tab : new String[]{"TAB_ALL_APPS", "TAB_WIFI", "TAB_DATA", "TAB_BATTERY", "TAB_BOOST"}) {
            // Seeded here because setChecked runs before the listener is set, so checking the box
            // does not write the map.
            tabValues.put(tab, "1");
            CheckBox box = new CheckBox(this);
            box.setText(tab);
            box.setChecked(true);
            box.setOnCheckedChangeListener((view, checked) -> tabValues.put(tab, checked ? "1" : "0"));
            root.addView(box);
        }
        cancelButton = new Button(this);
        cancelButton.setText(android.R.string.cancel);
        doneButton = new Button(this);
        doneButton.setText(android.R.string.ok);
        cancelButton.setOnClickListener(new ClickDispatcher(17, this));
        doneButton.setOnClickListener(new ViewClickDispatcher(15, this));
        root.addView(cancelButton);
        root.addView(doneButton);
        setContentView(root);
    }
}
