/*
 * Lays out a preview above a list of preset keys. A tap on a row hands the preset at that position
 * to one MultiRoleWrapper built for this activity, which serves as the LiveEffectListener. The
 * list rows and PRESETS share indices, so a row's position picks its item directly.
 */
package com.liveeffectlib.rgbLight;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.LiveEffectPreviewView;

import java.util.Arrays;

import unnamed.LiveEffectListener;
import unnamed.MultiRoleWrapper;

/** The breath light screen: previews the breath light picked from its presets and shows its colours. */
public class BreathLightSettingActivity extends Activity {
    /** The breath lights to pick from, by key. */
    public static final BreathLightItem[] PRESETS = {
            new BreathLightItem("breath_red", new int[] {Color.RED}, 1, 12),
            new BreathLightItem("breath_rainbow", new int[] {Color.RED, Color.GREEN, Color.BLUE}, 2, 12)};
    public LiveEffectPreviewView previewView;
    public ListView presetList;
    public LiveEffectItem liveEffectItem;
    public String effectKey;
    public int[] colors;
    public int speed;
    public int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new LiveEffectPreviewView(this);
        presetList = new ListView(this);
        // Row labels are the presets' effect keys in array order, which keeps each row's position
        // equal to its PRESETS index.
        presetList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Arrays.stream(PRESETS).map(LiveEffectItem::getEffectKey).toArray(String[]::new)));
        // One listener is built in onCreate and serves every tap.
        LiveEffectListener listener = new MultiRoleWrapper(7, this);
        presetList.setOnItemClickListener((parent, view, position, id) -> listener.setLiveEffect(PRESETS[position]));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 lets the preview take whatever height the list leaves.
        root.addView(previewView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(presetList);
        setContentView(root);
    }

    /** Shows the colours of the chosen light. */
    public void updateColors(int[] colors) {
        this.colors = colors;
    }
}
