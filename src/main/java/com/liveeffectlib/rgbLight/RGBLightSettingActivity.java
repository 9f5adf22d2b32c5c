package com.liveeffectlib.rgbLight;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.liveeffectlib.LiveEffectPreviewView;

/** The RGB edge light's settings: its two colours, shown in the preview. */
public class RGBLightSettingActivity extends Activity {
    public int firstColor = Color.RED;
    public int secondColor = Color.BLUE;
    public LiveEffectPreviewView previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new LiveEffectPreviewView(this);
        previewView.renderer = new RGBLight();
        previewView.getRGBLight().setColors(firstColor, secondColor);
        setContentView(previewView);
    }
}
