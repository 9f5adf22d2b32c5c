/*
 * Builds the frame editor in code. A photo slot is set as the content view, and an editor row is
 * laid over it holding the frame view, a Save button, a hidden progress row, a loading spinner and
 * the list of frames. Clicks go through ViewActionListener with a FrameItemClickHelper for the
 * slot and through ViewClickDispatcher for Save; the activity's public fields and getters hold the
 * state those paths share. Frame names are read from the assets' "frames" folder on a TaskExecutor
 * thread, then handed back to the UI thread through CallbackTask together with the adapter.
 */
package com.widgetbox.lib.framewidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CallbackTask;
import unnamed.FrameAdapter;
import unnamed.FrameContainerView;
import unnamed.FrameItem;
import unnamed.FrameItemClickHelper;
import unnamed.TaskExecutor;
import unnamed.ViewActionListener;
import unnamed.ViewClickDispatcher;

/**
 * The frame widget's editor: a click on the photo slot picks a new photo from the album; the save
 * button saves the framed picture to the frame's file, showing its progress meanwhile; the frames
 * to pick from load in the background.
 */
public class FrameEditActivity extends Activity {
    /**
     * A single item per activity, passed to the slot's click helper, so the helper and the
     * activity work on the same object.
     */
    public final FrameItem frameItem = new FrameItem();
    /** The widget being edited, from the starting intent. */
    public int appWidgetId;
    /** The file of the frame saved before, deleted once the new one is saved ("" when none). */
    public String previousFileName = "";
    /** Cropped photos kept in files while editing, deleted after the save. */
    public final ArrayList<Uri> tempUris = new ArrayList<>();
    private final FrameInfo frameInfo = new FrameInfo();
    private final PhotoInfo photoInfo = new PhotoInfo();
    private final Binding binding = new Binding();
    /**
     * Set in onCreate; getFrameView returns null before that.
     */
    private FrameContainerView frameView;

    public static class Binding {
        public View progressLayout;
        public TextView progressText;
        public View progressBar;
        public View loadingView;
    }

    /** The frame chosen for the widget. */
    public static class FrameInfo {
        /**
         * Starts as "frame"; it is private, but the enclosing activity can still write it, since
         * Java lets nested and outer classes reach each other's private members.
         */
        private String frame_name = "frame";

        public String getFrame_name() {
            return frame_name;
        }
    }

    /** The photo put in the frame. */
    public static class PhotoInfo {
        public String path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView slot = new ImageView(this);
        slot.setOnClickListener(new ViewActionListener(11, new FrameItemClickHelper(this, frameItem)));
        // The slot fills the window through setContentView; addContentView below lays the editor
        // over it instead of replacing it.
        setContentView(slot);
        frameView = new FrameContainerView(this);
        // The path of the app's private frame.png, taken whether or not the file exists yet.
        frameView.framePath = getFileStreamPath("frame.png").getPath();
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(new ViewClickDispatcher(9, this));
        // Falls back to 0, which is AppWidgetManager.INVALID_APPWIDGET_ID, when the intent carries
        // no widget id.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        binding.progressText = new TextView(this);
        binding.progressBar = new ProgressBar(this);
        binding.loadingView = new ProgressBar(this);
        LinearLayout progress = new LinearLayout(this);
        progress.addView(binding.progressBar);
        progress.addView(binding.progressText);
        binding.progressLayout = progress;
        // Starts hidden, so no progress shows until something makes it visible.
        binding.progressLayout.setVisibility(View.GONE);
        LinearLayout editor = new LinearLayout(this);
        editor.addView(frameView);
        editor.addView(save);
        editor.addView(binding.progressLayout);
        editor.addView(binding.loadingView);
        RecyclerView frames = new RecyclerView(this);
        frames.setLayoutManager(new LinearLayoutManager(this));
        FrameAdapter adapter = new FrameAdapter();
        frames.setAdapter(adapter);
        editor.addView(frames);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and only as tall as its
        // content.
        addContentView(editor, new LinearLayout.LayoutParams(-1, -2));
        TaskExecutor.execute(() -> {
            try {
                // AssetManager.list returns bare names inside "frames", not full paths; they are
                // added on the worker thread before the UI callback is posted.
                adapter.frames.addAll(Arrays.asList(getAssets().list("frames")));
            } catch (IOException e) {
                // no frames shipped
            }
            // Runs whether or not listing succeeded, so the UI callback always gets the adapter,
            // with its frames empty after a failure.
            runOnUiThread(new CallbackTask(22, this, adapter));
        });
    }

    public FrameContainerView getFrameView() {
        return frameView;
    }

    public Binding getBinding() {
        return binding;
    }

    public FrameInfo getFrameInfo() {
        return frameInfo;
    }

    public PhotoInfo getPhotoInfo() {
        return photoInfo;
    }

    public void selectIconFromAlbum() {
        // Opens any app that can pick an image, using request code 1.
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
    }
}
