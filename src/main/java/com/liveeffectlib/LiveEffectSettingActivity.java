package com.liveeffectlib;

import android.app.Activity;
import android.os.Bundle;

import com.liveeffectlib.footprint.FootPrintItem;
import com.welrovan.os14.launcher.R;

/** The live-effect screen: previews the effect item it is started with (footprints by default). */
public class LiveEffectSettingActivity extends Activity {
    public static final String EXTRA_EFFECT_ITEM = "effect_item";
    public LiveEffectPreviewView previewView;
    public LiveEffectItem effectItem;
    public String effectName;
    public int breathValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new LiveEffectPreviewView(this);
        setContentView(previewView);
        effectItem = (LiveEffectItem) getIntent().getSerializableExtra(EXTRA_EFFECT_ITEM);
        if (effectItem == null) effectItem = new FootPrintItem(R.drawable.live_effect_footprint);
        previewView.setLiveEffectItem(effectItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        previewView.onPause();
    }

    @Override
    protected void onDestroy() {
        previewView.release();
        super.onDestroy();
    }

    /** Shows the chosen effect in the preview, named in the title. */
    public void refreshViews() {
        setTitle(effectName);
        previewView.setLiveEffectItem(effectItem);
    }

    /** Keeps the breath light's strength for the next start. */
    public void updateBreathValue(int value) {
        getPreferences(MODE_PRIVATE).edit().putInt("breath_value", value).apply();
    }
}
