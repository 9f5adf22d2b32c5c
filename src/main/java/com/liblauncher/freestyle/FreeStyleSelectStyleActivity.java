/*
 * Lets the user pick a free-style widget's style from a two-column grid. start passes the widget
 * id in the Intent. onCreate shows the grid with a ProgressBar laid over it, then reads
 * styles.json on a TaskExecutor thread and hands the result to a MultiRoleWrapper. A click stores
 * the chosen style's preview name under the widget's key in the "freestyle" preferences and closes
 * the screen.
 */
package com.liblauncher.freestyle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.liblauncher.freestyle.bean.FreeStyleItemBean;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.MultiRoleWrapper;
import unnamed.PreviewGridAdapter;
import unnamed.PreviewItemListener;
import unnamed.TaskExecutor;
import unnamed.WidgetSpan;

/** Picks the style of a free-style widget from the styles saved on this device. */
public class FreeStyleSelectStyleActivity extends AppCompatActivity implements PreviewItemListener {
    public final ArrayList<FreeStyleItemBean> styleItems = new ArrayList<>();
    public RecyclerView styleRecyclerView;
    /** Shown while the styles are read. */
    public View loadingView;
    private int widgetId;

    public static void start(Context context, int widgetId, int iconSize) {
        context.startActivity(new Intent(context, FreeStyleSelectStyleActivity.class)
                .putExtra("widget_id", widgetId).putExtra("icon_size", iconSize));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is -1 when the extra is missing. Widget 7 stores its pick under "style_7"; a
        // missing id stores under "style_-1".
        widgetId = getIntent().getIntExtra("widget_id", -1);
        // The adapter is given the styleItems list object itself, not a copy.
        PreviewGridAdapter adapter = new PreviewGridAdapter(2, styleItems, WidgetSpan.SPAN_2x2);
        adapter.itemListener = this;
        styleRecyclerView = new RecyclerView(this);
        styleRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        styleRecyclerView.setAdapter(adapter);
        setContentView(styleRecyclerView);
        loadingView = new ProgressBar(this);
        // -2 is WRAP_CONTENT. addContentView lays the bar over the grid instead of replacing it.
        addContentView(loadingView, new ViewGroup.LayoutParams(-2, -2));
        TaskExecutor.execute(() -> {
            // The read runs off the UI thread, and readStyles never throws for a missing or broken
            // file: it returns an empty list instead.
            ArrayList<FreeStyleItemBean> styles = readStyles(this);
            new MultiRoleWrapper(0, this).updateStyleList(styles);
            // An empty list changes no count, so the wrapper leaves the loading view: it is hidden here.
            if (styles.isEmpty()) runOnUiThread(() -> loadingView.setVisibility(View.GONE));
        });
    }

    /** The styles saved on this device. */
    public static ArrayList<FreeStyleItemBean> readStyles(Context context) {
        ArrayList<FreeStyleItemBean> styles = new ArrayList<>();
        // The path is filesDir/freestyle/styles.json. try-with-resources closes the reader even
        // when parsing fails.
        try (Reader reader = new FileReader(new File(context.getFilesDir(), "freestyle/styles.json"))) {
            // Gson maps each JSON object to preview_name and preview_url by field name.
            FreeStyleItemBean[] saved = new Gson().fromJson(reader, FreeStyleItemBean[].class);
            if (saved != null) { // an empty styles.json has no styles
                styles.addAll(Arrays.asList(saved));
            }
        } catch (IOException | JsonParseException e) {
            // no styles saved yet, or none readable
        }
        return styles;
    }

    /** Keeps the picked style for the widget and closes. */
    @Override
    public void onPreviewClick(int position) {
        // position indexes styleItems, so the list must match the adapter's order. apply writes
        // asynchronously.
        getSharedPreferences("freestyle", MODE_PRIVATE).edit()
                .putString("style_" + widgetId, styleItems.get(position).getPreview_name()).apply();
        finish();
    }
}
