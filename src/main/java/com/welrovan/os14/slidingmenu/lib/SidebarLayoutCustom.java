/*
 * A FrameLayout that holds the sidebar panel. When attached, it posts a task and starts a weather
 * query on TaskExecutor. showWeather writes a result into weatherView and passes it on to the
 * caller's callback, and loadContent places weatherView in contentContainer and adds sidebarView.
 * show marks the sidebar open in the static sShowing and takes focus, which lets dispatchKeyEvent
 * see back, and the blur layer reports its colour through onBlurColorChanged.
 */
package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.liblauncher.blur.util.BlurConstraintLayout;
import com.weather.widget.WeatherCallback;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherQuery;
import com.welrovan.os14.launcher.views.ObservableNestedScrollView;

import unnamed.BlurBackgroundDrawable;
import unnamed.TaggedDelegate;
import unnamed.SwitchTask;
import unnamed.TaskExecutor;
import unnamed.TaskRunnable;

/** The sidebar; its content (a blurred panel showing the stored weather) is inflated the first time it is needed. */
public class SidebarLayoutCustom extends FrameLayout implements BlurBackgroundDrawable.ColorListener {
    /**
     * Static, so all instances share it; show sets it.
     */
    public static boolean sShowing;

    public final TextView weatherView;
    public boolean contentInflated;
    public ConstraintLayout sidebarView;
    public ViewGroup contentContainer;
    public BlurConstraintLayout blurLayout;
    public TextView titleView;
    public ObservableNestedScrollView scrollView;
    public ImageView closeButton;
    public View headerView;

    public SidebarLayoutCustom(Context context) {
        super(context);
        weatherView = new TextView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new TaskRunnable(11, this));
        TaskExecutor.execute(new SwitchTask(9, this, new WeatherQuery(null)));
    }

    /** Shows the sidebar; it takes the focus, so that back reaches it. */
    public void show() {
        sShowing = true;
        setVisibility(VISIBLE);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /** Back closes the sidebar, a moment later. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        // Both the down and the up of back are consumed, but only the up acts, so one press closes
        // the sidebar once; other keys go to super.
        if (event.getAction() == KeyEvent.ACTION_UP) new TaggedDelegate(0, this).back(null);
        return true;
    }

    public void showWeather(WeatherData data, WeatherCallback callback) {
        // Example: city "Paris" and temperature 21 give "Paris 21". The view is updated before the
        // callback hears of the data.
        weatherView.setText(data.city + " " + data.temperature);
        callback.onWeather(data);
    }

    /** Shows the inflated content, with the weather in it. */
    public void loadContent(Context context) {
        // weatherView must have no parent yet, as addView throws when it has one; contentContainer
        // and sidebarView must already be set.
        contentContainer.addView(weatherView);
        sidebarView.setVisibility(VISIBLE);
        addView(sidebarView);
    }

    /** Keeps the title readable on the blur colour: dark on a light blur, white on a dark one. */
    @Override
    public void onBlurColorChanged(int color) {
        // Color.luminance runs from 0 for black to 1 for white. Pure red gives about 0.21, so its
        // title turns white, while white gives 1 and black text.
        titleView.setTextColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
    }
}
