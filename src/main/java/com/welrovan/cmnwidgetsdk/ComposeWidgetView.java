package com.welrovan.cmnwidgetsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.welrovan.cmnwidgetsdk.bean.ViewInfo;
import com.welrovan.cmnwidgetsdk.view.SmoothImageView;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.OSBasicWidget;

import java.io.File;
import java.util.ArrayList;

import unnamed.PhotoView;

/** A compose widget on the home screen: a background picture and a photo picked from the gallery. */
public class ComposeWidgetView extends OSBasicWidget {
    public final String widgetId = String.valueOf(generateViewId());
    public SmoothImageView backgroundView;
    public PhotoView photoView;

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        backgroundView = new SmoothImageView(getContext());
        photoView = new PhotoView(getContext(), widgetId, new ViewInfo("photo"));
        mWidgetContainer.addView(backgroundView);
        mWidgetContainer.addView(photoView);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.compose_widget_title);
    }

    /** The widget's cached photos, as pictures. */
    public ArrayList<Bitmap> getChangeBgs() {
        ArrayList<Bitmap> backgrounds = new ArrayList<>();
        File[] files = new File(getContext().getExternalCacheDir(), "compose_widget_cache").listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("photo_" + widgetId + "_")) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    if (bitmap != null) {
                        backgrounds.add(bitmap);
                    }
                }
            }
        }
        return backgrounds;
    }
}
