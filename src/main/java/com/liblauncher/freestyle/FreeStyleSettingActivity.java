/*
 * Sets up a free-style widget. A preview sits above a ProgressBar and a two-column grid of styles,
 * and the preview and the grid share the height. onCreate reads the same styles.json as the select
 * screen on a TaskExecutor thread and hands the list to a PolyHolder. A click runs a DispatchTask
 * for the clicked style, and refreshViews hides an empty grid and redraws the preview.
 */
package com.liblauncher.freestyle;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liblauncher.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

import unnamed.DispatchTask;
import unnamed.FocusRunnable;
import unnamed.FreeStylePreviewView;
import unnamed.FreeStyleShapeTemplate;
import unnamed.PolyHolder;
import unnamed.PreviewGridAdapter;
import unnamed.PreviewItemListener;
import unnamed.TaskExecutor;
import unnamed.WidgetSpan;

/** Sets up a free-style widget: its style's shape, previewed in the widget's colour, picked from the saved styles. */
public class FreeStyleSettingActivity extends AppCompatActivity implements PreviewItemListener {
    public final ArrayList<FreeStyleItemBean> styleItems = new ArrayList<>();
    public RecyclerView styleRecyclerView;
    public View loadingView;
    public FreeStylePreviewView previewView;
    public FreeStyleShapeTemplate shapeTemplate;
    /**
     * An opaque ARGB colour (alpha 0xFF).
     */
    public int templateColor = 0xFF1E88E5;
    public float iconSizeScale = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scale is 1 when the "icon_scale" extra is missing.
        iconSizeScale = getIntent().getFloatExtra("icon_scale", 1f);
        previewView = new FreeStylePreviewView(this);
        loadingView = new ProgressBar(this);
        PreviewGridAdapter adapter = new PreviewGridAdapter(2, styleItems, WidgetSpan.SPAN_2x2);
        adapter.itemListener = this;
        styleRecyclerView = new RecyclerView(this);
        styleRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        styleRecyclerView.setAdapter(adapter);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // The preview and the grid both have height 0 and weight 1, so they split the height left
        // over after the loading view evenly.
        content.addView(previewView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(loadingView);
        content.addView(styleRecyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        // Reuses FreeStyleSelectStyleActivity.readStyles, so a missing or broken styles.json gives
        // an empty list here too.
        TaskExecutor.execute(() -> new PolyHolder(0, this).onItemsChanged(FreeStyleSelectStyleActivity.readStyles(this)));
    }

    /** Shows the picked style's shape in the preview. */
    @Override
    public void onPreviewClick(int position) {
        // run() is called directly, so the task runs right away on the click's UI thread instead
        // of being queued.
        new DispatchTask(new FocusRunnable(24, this), 0, styleItems.get(position)).run();
    }

    /** Shows the styles and the shape after the styles changed. */
    public void refreshViews() {
        // A GONE grid takes no room, so with no styles the preview's weight claims the whole
        // leftover height.
        styleRecyclerView.setVisibility(styleItems.isEmpty() ? View.GONE : View.VISIBLE);
        previewView.invalidate();
    }
}
