/*
 * A picker for launchable apps that takes and returns package lists as JSON array text. A caller
 * starts it with startActivityForJsonResult. onCreate parses the given list, builds a scrolling
 * column with one check box per launcher activity, each tagged with its package, and appends an OK
 * button. OK gathers the tags of the ticked boxes and passes them to onChosen, which by default
 * sets the result, then finishes. getChosen and onChosen are the overridable ends of that path.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.LauncherActivityProvider;
import unnamed.ResolvedAppActivity;

/**
 * Picks apps: lists the launchable apps, the given ones (a JSON list of packages) ticked, under the given
 * title; OK answers with the ticked ones' JSON list.
 */
public class ABCChoseAppsActivity extends Activity {
    public static final String EXTRA_JSON = "extra_json";
    public static final String EXTRA_TITLE = "extra_title";
    public LinearLayout mList;

    public static void startActivityForJsonResult(Activity activity, String json, String title, int requestCode) {
        Intent intent = new Intent(activity, ABCChoseAppsActivity.class)
                .putExtra(EXTRA_JSON, json)
                .putExtra(EXTRA_TITLE, title);
        // The caller's onActivityResult receives the same request code and, after OK, the ticked
        // packages under EXTRA_JSON.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mList = showList(this);
        List<String> chosen = getChosen();
        for (Object app : new LauncherActivityProvider(this).queryLauncherItems(null)) {
            ResolveInfo info = ((ResolvedAppActivity) app).resolveInfo;
            // Ticking goes by package, so an app with two launcher activities gets two rows. Both
            // rows are ticked when its package was given, and its package is reported twice if
            // both stay ticked.
            addRow(mList, new CheckBox(this), info).setChecked(chosen.contains(info.activityInfo.packageName));
        }
        Button ok = new Button(this);
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> {
            List<String> ticked = new ArrayList<>();
            for (int i = 0; i < mList.getChildCount(); i++) {
                // The OK button sits in the same column but is not a CheckBox, so only app rows
                // are read.
                if (mList.getChildAt(i) instanceof CheckBox && ((CheckBox) mList.getChildAt(i)).isChecked()) {
                    ticked.add((String) mList.getChildAt(i).getTag());
                }
            }
            onChosen(ticked);
            finish();
        });
        mList.addView(ok);
    }

    /** The packages given as chosen. */
    protected List<String> getChosen() {
        return packages(getIntent().getStringExtra(EXTRA_JSON));
    }

    /** The packages of a JSON list; none when it is not one. */
    public static List<String> packages(String list) {
        // Text that does not parse as a JSON array gives an empty list, so every box starts
        // unticked.
        List<String> chosen = new ArrayList<>();
        try {
            JSONArray json = new JSONArray(list);
            for (int i = 0; i < json.length(); i++) {
                chosen.add(json.getString(i));
            }
        } catch (JSONException e) {
            // Nothing chosen yet.
        }
        return chosen;
    }

    /** OK with these packages ticked. */
    protected void onChosen(List<String> packages) {
        // Produces text such as ["com.a","com.b"], which packages() can read back.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_JSON, new JSONArray(packages).toString()));
    }

    /** Shows a scrolling column as the activity's screen and gives it for the rows. */
    public static LinearLayout showList(Activity activity) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        // A ScrollView takes a single child, so the rows go into this column rather than into the
        // ScrollView.
        scroll.addView(list);
        activity.setContentView(scroll);
        return list;
    }

    /** Adds a row that shows the app's name and carries its package as its tag. */
    public static <T extends TextView> T addRow(LinearLayout list, T row, ResolveInfo info) {
        row.setText(info.loadLabel(list.getContext().getPackageManager()));
        row.setTag(info.activityInfo.packageName);
        list.addView(row);
        // Returning the row with the type it was given lets the caller chain CheckBox calls such
        // as setChecked.
        return row;
    }
}
