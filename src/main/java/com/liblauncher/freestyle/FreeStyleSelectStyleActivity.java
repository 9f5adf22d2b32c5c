package com.liblauncher.freestyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Chooses the style of the free-style widget given by the "widget_id" extra. */
public class FreeStyleSelectStyleActivity extends Activity {

    public static void start(Context context, int widgetId, int iconSize) {
        context.startActivity(new Intent(context, FreeStyleSelectStyleActivity.class)
                .putExtra("widget_id", widgetId).putExtra("icon_size", iconSize));
    }
}
