package com.liveeffectlib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.liveeffectlib.footprint.FootPrintItem;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.welrovan.os14.launcher.R;

import unnamed.TaggedDelegate;

/** The live-effect screen: previews the effect item it is started with (footprints by default), or the one picked in its row. */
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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (LiveEffectItem item : new LiveEffectItem[] {new FootPrintItem(R.drawable.live_effect_footprint),
                new BreathLightItem(getString(R.string.live_effect_breath_light), new int[] {Color.RED, Color.BLUE}, 5, 10)}) {
            Button button = new Button(this);
            button.setText(item instanceof BreathLightItem ? R.string.live_effect_breath_light : R.string.live_effect_footprint);
            button.setOnClickListener(v -> new TaggedDelegate(0, this).applyEffect(item));
            root.addView(button);
        }
        root.addView(previewView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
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
