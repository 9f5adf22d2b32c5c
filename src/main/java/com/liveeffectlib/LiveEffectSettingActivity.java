/*
 * Previews live effects. onCreate builds a scrolling row of buttons for footprints, a breath light
 * and thirteen particle styles (0 to 12), and each button hands its item to a TaggedDelegate. It
 * first shows the item passed in EXTRA_EFFECT_ITEM, or footprints when none was passed.
 * refreshViews shows the current effectItem with effectName as the title. The preview is paused in
 * onPause and released in onDestroy.
 */
package com.liveeffectlib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.liveeffectlib.footprint.FootPrintItem;
import com.liveeffectlib.particle.ParticleItem;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.TaggedDelegate;

/** The live-effect screen: previews the effect item it is started with (footprints by default), or the one picked in its row (footprints, the breath light, the particles of each style). */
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
        ArrayList<LiveEffectItem> items = new ArrayList<>(Arrays.asList(footprints(),
                new BreathLightItem(getString(R.string.live_effect_breath_light), new int[] {Color.RED, Color.BLUE}, 5, 10)));
        // Styles 0 to 12 inclusive make thirteen items.
        for (int style = 0; style <= 12; style++) {
            items.add(particles(style));
        }
        LinearLayout row = new LinearLayout(this);
        for (LiveEffectItem item : items) {
            Button button = new Button(this);
            button.setText(item.getEffectName());
            // The enhanced-for variable is fresh on every pass, so each button hands over its own
            // item.
            button.setOnClickListener(v -> new TaggedDelegate(0, this).applyEffect(item));
            row.addView(button);
        }
        HorizontalScrollView effects = new HorizontalScrollView(this);
        effects.addView(row);
        root.addView(effects);
        root.addView(previewView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        // getSerializableExtra returns null when the extra is missing, and a fresh footprints item
        // then takes its place.
        effectItem = (LiveEffectItem) getIntent().getSerializableExtra(EXTRA_EFFECT_ITEM);
        if (effectItem == null) effectItem = footprints();
        previewView.setLiveEffectItem(effectItem);
    }

    private FootPrintItem footprints() {
        return new FootPrintItem(getString(R.string.live_effect_footprint), R.drawable.live_effect_footprint);
    }

    /** The particles of a style: one placeholder image a kind (style 10 bursts round a centrepiece, 12 has seven corner pieces). */
    private ParticleItem particles(int style) {
        // Style 12 has 7 kinds, style 10 has 2, and every other style has 1.
        int kinds = style == 12 ? 7 : style == 10 ? 2 : 1;
        int[] images = new int[kinds], counts = new int[kinds], sizes = new int[kinds];
        for (int i = 0; i < kinds; i++) {
            images[i] = R.drawable.live_effect_particle;
            // Style 12 gets a count of 1 for each kind. Other styles get 12 for the first kind and
            // 1 for any later kind, so style 10 gives {12, 1} and style 3 gives {12}.
            counts[i] = style == 12 || i > 0 ? 1 : 12;
            sizes[i] = 40;
        }
        // The name is formatted with style + 1, so style 0 is numbered 1.
        ParticleItem item = new ParticleItem(getString(R.string.live_effect_particles, style + 1), style, images, counts, sizes);
        // Only style 1 sets durations, with one entry because it has a single kind.
        if (style == 1) {
            item.minDurations = new int[] {4000};
            item.maxDurations = new int[] {8000};
        }
        return item;
    }

    @Override
    protected void onPause() {
        super.onPause();
        previewView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The renderer is released before the activity is torn down.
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
        // getPreferences is this activity's own preference file.
        getPreferences(MODE_PRIVATE).edit().putInt("breath_value", value).apply();
    }
}
