/*
 * Shows an icon pack's drawables in a four-column grid. onCreate builds the grid, gets the pack's
 * Resources and hands the activity, package and Resources to a task run through TaskExecutor.
 * loadIcons parses the pack's xml list and turns each name into a drawable id. It then adds one
 * ImageView per id on the UI thread and appends the ids to icons, so icons and the grid's children
 * stay in the same order.
 */
package com.welrovan.editlib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.widget.GridLayout;
import android.widget.ImageView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiTask;
import unnamed.TaskExecutor;

/** The change-icon screen: the icons of an icon pack (the package in the "icon_pack" extra), to pick one. */
public class ChangeIconSelectActivity extends Activity {
    /** The pack's icons, as drawable ids of its resources. */
    public final List<Integer> icons = new ArrayList<>();
    private GridLayout grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        grid = new GridLayout(this);
        grid.setColumnCount(4);
        setContentView(grid);
        String pkg = getIntent().getStringExtra("icon_pack");
        try {
            // A package that is not installed ends the screen at once, before any task starts.
            TaskExecutor.execute(new MultiTask(this, pkg, getPackageManager().getResourcesForApplication(pkg), 0));
        } catch (PackageManager.NameNotFoundException e) {
            finish();
        }
    }

    /** Reads the icons that the pack lists in its xml/drawable on this thread, then shows them. */
    public static void loadIcons(ChangeIconSelectActivity activity, String pkg, Resources res) {
        // An id of 0 means the pack has no xml/drawable resource; the list then stays empty and
        // the grid stays blank.
        int listId = res.getIdentifier("drawable", "xml", pkg);
        ArrayList<Integer> found = new ArrayList<>();
        if (listId != 0) {
            try (XmlResourceParser parser = res.getXml(listId)) {
                for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    // Only start tags with a drawable attribute count. For example,
                    // drawable="ic_phone" is looked up as a drawable of the pack; a name the pack
                    // lacks resolves to 0 and is skipped, and a repeated name is added again.
                    String name = event == XmlPullParser.START_TAG ? parser.getAttributeValue(null, "drawable") : null;
                    int id = name == null ? 0 : res.getIdentifier(name, "drawable", pkg);
                    if (id != 0) {
                        found.add(id);
                    }
                }
            } catch (Exception e) {
                // a broken list shows the icons read before the fault
            }
        }
        activity.runOnUiThread(() -> {
            for (int id : found) {
                ImageView icon = new ImageView(activity);
                icon.setImageDrawable(res.getDrawable(id, null));
                activity.grid.addView(icon);
            }
            activity.icons.addAll(found);
        });
    }
}
