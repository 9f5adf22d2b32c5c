/*
 * Shows a brightness slider above a preview drawn by an RGBLightGL. The renderer is set up once
 * from effectMode and brightness. Each slider change goes to a new TaggedDelegate built for this
 * activity, passing the value as a whole number.
 */
package com.liveeffectlib.rgbLight.GL;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.material.slider.Slider;

import com.liveeffectlib.LiveEffectPreviewView;

import unnamed.TaggedDelegate;

/** The GL edge light's settings: its effect mode and brightness (set on a slider), shown in the preview. */
public class RGBLightGLSettingActivity extends Activity {
    public int effectMode;
    public int brightness = 255;
    public LiveEffectPreviewView previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new LiveEffectPreviewView(this);
        previewView.renderer = new RGBLightGL();
        previewView.getRGBLightGL().applySettings(effectMode, brightness);
        Slider slider = new Slider(this);
        slider.setValueTo(255);
        // A step of 1 keeps every value whole, so the cast to int in the listener loses nothing.
        slider.setStepSize(1);
        slider.setValue(brightness);
        // A new delegate is built on every change, including changes not made by the user.
        slider.addOnChangeListener((view, value, fromUser) -> new TaggedDelegate(0, this).setBrightness((int) value));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(slider);
        root.addView(previewView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }
}
