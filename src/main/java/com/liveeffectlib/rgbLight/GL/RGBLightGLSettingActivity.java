package com.liveeffectlib.rgbLight.GL;

import android.app.Activity;
import android.os.Bundle;

import com.liveeffectlib.LiveEffectPreviewView;

/** The GL edge light's settings: its effect mode and brightness, shown in the preview. */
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
        setContentView(previewView);
    }
}
