/*
 * Reads the limits from the extras, lists each launcher activity the PackageManager reports as an
 * unchecked box, and records each app in the static sAppList. A box's listener updates its
 * AppItem's selected flag, then sets the done button from the MultiHolder limit, so the button's
 * enabled state follows each toggle. Cancel and done clicks go to dispatchers built with this
 * activity.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.AppItem;
import unnamed.ClickDispatcher;
import unnamed.MultiHolder;
import unnamed.ViewClickDispatcher;

/**
 * Picks launchable apps: in select mode (extra "select_mode", on by default) done is enabled once maxSelect of them
 * (extra "max_select") are checked, and at least minSelectCount (extra "min_select_count") are returned under
 * "extra_selected"; cancel returns none.
 */
public class SelectAppsActivity extends Activity {
    /**
     * Static, so other classes can read the items; each onCreate replaces it with a new list.
     */
    public static ArrayList<AppItem> sAppList;
    public boolean selectMode;
    public int maxSelect;
    public int minSelectCount;
    public Button cancelButton;
    public Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras: select mode is on, maxSelect is 1 and minSelectCount is 1.
        selectMode = getIntent().getBooleanExtra("select_mode", true);
        maxSelect = getIntent().getIntExtra("max_select", 1);
        minSelectCount = getIntent().getIntExtra("min_select_count", 1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        sAppList = new ArrayList<>();
        MultiHolder limit = new MultiHolder(0, this);
        PackageManager pm = getPackageManager();
        // Flags are 0; each result names a package and an activity, kept as a ComponentName.
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            AppItem app = new AppItem(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            sAppList.add(app);
            CheckBox box = new CheckBox(this);
            box.setText(info.loadLabel(pm));
            box.setOnCheckedChangeListener((view, checked) -> {
                app.selected = checked;
                // doneButton is read when a box changes. It is assigned below before any box can
                // be tapped, as the boxes start unchecked.
                doneButton.setEnabled(limit.hasEnoughSelected());
            });
            root.addView(box);
        }
        cancelButton = new Button(this);
        cancelButton.setText(android.R.string.cancel);
        doneButton = new Button(this);
        doneButton.setText(android.R.string.ok);
        // Set once before any toggle, while no box is checked yet.
        doneButton.setEnabled(limit.hasEnoughSelected());
        cancelButton.setOnClickListener(new ClickDispatcher(21, this));
        doneButton.setOnClickListener(new ViewClickDispatcher(23, this));
        root.addView(cancelButton);
        root.addView(doneButton);
        setContentView(root);
    }
}
