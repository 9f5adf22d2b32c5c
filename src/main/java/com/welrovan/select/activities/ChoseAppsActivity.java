/*
 * Lists the launchable apps from LauncherActivityProvider in a ListView under a cancel button,
 * whose click goes to a listener built with this activity. A tap on an app sets a RESULT_OK intent
 * that names the tapped activity, then finishes.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LauncherActivityProvider;
import unnamed.ResolvedAppActivity;
import unnamed.UserSpec;
import unnamed.ViewActionListener;

/** The app chooser: lists the launchable apps and hands the picked one back for the slot (extra "slot_id"); its cancel button returns no choice. */
public class ChoseAppsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new ViewActionListener(4, this));
        root.addView(cancel);
        List<ResolvedAppActivity> apps = new LauncherActivityProvider(this).queryLauncherItems(new UserSpec());
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (ResolvedAppActivity app : apps) {
            // labels is filled in the same order as apps, so a list position indexes both.
            labels.add(app.resolveInfo.loadLabel(getPackageManager()));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ActivityInfo info = apps.get(position).resolveInfo.activityInfo;
            // ACTION_MAIN with the exact package and class of the tapped activity; slot_id is
            // echoed back, or -1 when it was not given.
            setResult(RESULT_OK, new Intent(Intent.ACTION_MAIN).setClassName(info.packageName, info.name)
                    .putExtra("slot_id", getIntent().getIntExtra("slot_id", -1)));
            finish();
        });
        root.addView(list);
        setContentView(root);
    }
}
