/*
 * An OSBasicWidget whose init adds a background image, a bottom-end photo view and a day-of-month
 * label to the widget container. Photos are files whose names start with photo_compose_, in
 * compose_widget_cache under the external cache. cachedPhotos lists them sorted by name, and the
 * first corner photo, the cycling background and getChangeBgs all draw from that list. The
 * ImageCycler runs only between attach and detach. A click on the background goes to a
 * CallbackTask, and a long press shows the compose widget dialog.
 */
package com.welrovan.cmnwidgetsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welrovan.cmnwidgetsdk.bean.ViewInfo;
import com.welrovan.cmnwidgetsdk.view.SmoothImageView;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment;
import com.welrovan.os14.widget.OSBasicWidget;

import java.io.File;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ActionRunnable;
import unnamed.CallbackTask;
import unnamed.CycleEntry;
import unnamed.DispatchTask;
import unnamed.ImageCycler;
import unnamed.PhotoView;

/**
 * A widget of the common widget kit on the home screen: a background picture, a photo picked from the
 * gallery in a corner (the cached photos are the backgrounds to change between), today's date ringed in
 * another. A long press on its background lists the compose widgets.
 */
public class ComposeWidgetView extends OSBasicWidget {
    /** Names the widget's photos; the home screen has one compose widget, so it is the same at each start. */
    public final String widgetId = "compose";
    /** Today's day of month, when the widget shows a calendar. */
    public TextView todayView;
    public SmoothImageView backgroundView;
    public PhotoView photoView;
    /** Changes the widget's pictures every 5 s while it is on screen. */
    public final ImageCycler cycler = new ImageCycler(this, 5000);

    public ComposeWidgetView(Context context) {
        this(context, null);
    }

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        backgroundView = new SmoothImageView(getContext());
        photoView = new PhotoView(getContext(), widgetId, new ViewInfo("photo"));
        todayView = new TextView(getContext());
        // The day is read once here and is not updated while the view lives.
        todayView.setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        mWidgetContainer.addView(backgroundView);
        // The photo view is a square of this size, pinned to the bottom-end corner.
        int photoSize = getResources().getDimensionPixelSize(R.dimen.compose_photo_size);
        mWidgetContainer.addView(photoView, new LayoutParams(photoSize, photoSize, Gravity.BOTTOM | Gravity.END));
        // After a restart the corner shows the photo picked last.
        List<File> photos = cachedPhotos();
        if (!photos.isEmpty()) {
            // Picks the newest file by modification time, not the last by name. On a tie, the
            // first by name wins, since Collections.max keeps the earlier of two equal elements.
            File last = Collections.max(photos, Comparator.comparingLong(File::lastModified));
            // decodeFile returns null for an unreadable file, and that null is passed on to the
            // DispatchTask as it is.
            new DispatchTask(25, photoView, BitmapFactory.decodeFile(last.getPath())).run();
        }
        mWidgetContainer.addView(todayView, new LayoutParams(-2, -2));
        // The background changes between the cached photos, listed afresh on each change.
        cycler.entries.add(new CycleEntry(new AbstractList<String>() {
            @Override
            public String get(int index) {
                return cachedPhotos().get(index).getPath();
            }

            @Override
            public int size() {
                return cachedPhotos().size();
            }
        }, backgroundView, 512, 512, 16));
        // A new CallbackTask is built on each click, with the background view.
        backgroundView.setOnClickListener(v -> new CallbackTask(12, this, backgroundView).run());
        backgroundView.setOnLongClickListener(v -> {
            // Shown through the launcher's support fragment manager, with no tag.
            new ComposeWidgetBottomDialogFragment().show(mLauncher.getSupportFragmentManager(), null);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.compose_widget_title);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Queues an ActionRunnable built with this widget, to run on the main thread after attach
        // returns.
        post(new ActionRunnable(17, this));
        // It starts here and stops in onDetachedFromWindow, so the cycler never runs while the
        // widget is off screen.
        cycler.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before the superclass handles the detach.
        cycler.stop();
        super.onDetachedFromWindow();
    }

    public View getHostView() {
        return this;
    }

    /** Puts a filled circle behind today's date. */
    public void applyTodayCircleBackground() {
        // Null before init, when there is no date label yet.
        if (todayView != null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFFE53935);
            todayView.setBackground(circle);
        }
    }

    /** The widget's cached photos, as pictures. */
    public ArrayList<Bitmap> getChangeBgs() {
        ArrayList<Bitmap> backgrounds = new ArrayList<>();
        for (File file : cachedPhotos()) {
            // Unreadable files decode to null and are left out, so the list can be shorter than
            // cachedPhotos. All photos are decoded at full size at once.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap != null) {
                backgrounds.add(bitmap);
            }
        }
        return backgrounds;
    }

    /** The widget's cached photo files, in name order. */
    public List<File> cachedPhotos() {
        ArrayList<File> photos = new ArrayList<>();
        File[] files = new File(getContext().getExternalCacheDir(), "compose_widget_cache").listFiles();
        // listFiles gives null when the folder is missing or not a directory, and the list then
        // stays empty.
        if (files != null) {
            // Files sort by path name, so photo_compose_10 comes before photo_compose_2.
            Arrays.sort(files);
            for (File file : files) {
                // The prefix ties files to this widget's id. With widgetId compose, it is
                // photo_compose_.
                if (file.getName().startsWith("photo_" + widgetId + "_")) {
                    photos.add(file);
                }
            }
        }
        return photos;
    }
}
