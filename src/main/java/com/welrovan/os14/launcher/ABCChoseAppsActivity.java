package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Picks apps; gets the current choice as a JSON list and a title, and answers with the JSON list. */
public class ABCChoseAppsActivity extends Activity {
    public static final String EXTRA_JSON = "extra_json";
    public static final String EXTRA_TITLE = "extra_title";

    public static void startActivityForJsonResult(Activity activity, String json, String title, int requestCode) {
        Intent intent = new Intent(activity, ABCChoseAppsActivity.class)
                .putExtra(EXTRA_JSON, json)
                .putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_JSON, getIntent().getStringExtra(EXTRA_JSON)));
    }
}
