package com.liveeffectlib.rgbLight;

import android.app.Activity;
import android.os.Bundle;

import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.LiveEffectPreviewView;

/** The breath light screen: previews the chosen breath light and shows its colours. */
public class BreathLightSettingActivity extends Activity {
    public LiveEffectPreviewView previewView;
    public LiveEffectItem liveEffectItem;
    public String effectKey;
    public int[] colors;
    public int speed;
    public int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new LiveEffectPreviewView(this);
        setContentView(previewView);
    }

    /** Shows the colours of the chosen light. */
    public void updateColors(int[] colors) {
        this.colors = colors;
    }
}
