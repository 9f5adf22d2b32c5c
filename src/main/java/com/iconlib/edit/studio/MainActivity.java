/*
 * Builds the editor in code as one vertical column: three fragment frames, then four background
 * sliders and five sliders for the shape and the light. Each slider's listener is fixed when the
 * slider is made, and the three editor fields live as long as the activity.
 */
package com.iconlib.edit.studio;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.IconConfig;
import com.iconlib.edit.studio.views.SeekbarContainerView;

import unnamed.BackgroundEditor;
import unnamed.ColorEditFragment;
import unnamed.FillEditFragment;
import unnamed.IconPackFragment;
import unnamed.LightEffectEditor;
import unnamed.MultiHolder;
import unnamed.MultiRoleWrapper;
import unnamed.PolyHolder;
import unnamed.ShapeLayer;

/**
 * The icon studio's editor, for the icon titled by the extra "config": colour, fill, icon pack, the background's scale,
 * angle and offsets, the shape's stroke width and opacity, and the light's angle, radius and opacity.
 */
public class MainActivity extends AppCompatActivity {
    public IconConfig config;
    public final ShapeLayer shape = new ShapeLayer();
    public final LightEffectEditor light = new LightEffectEditor();
    public final BackgroundEditor background = new BackgroundEditor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the intent lacks "config", and that null goes into
        // IconConfig unchanged.
        config = new IconConfig(getIntent().getStringExtra("config"), null, null, null, null, 30, null);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        Fragment[] fragments = {new ColorEditFragment(), new FillEditFragment(), new IconPackFragment()};
        for (int i = 0; i < fragments.length; i++) {
            FrameLayout container = new FrameLayout(this);
            // Ids 1 to 3 stay the same across recreation, when the fragment manager restores the
            // fragments into these frames instead of adding new ones.
            container.setId(i + 1);
            root.addView(container);
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(i + 1, fragments[i]).commitNow();
            }
        }
        for (String key : new String[] {"scale", "angle", "horizon_dist", "vertical_dist"}) {
            SeekbarContainerView slider = new SeekbarContainerView(this, key, -1);
            // The receiver is evaluated here, so each slider gets its own MultiRoleWrapper, and
            // all of them wrap the same background.
            slider.listener = new MultiRoleWrapper(6, background)::applyBackgroundSetting;
            root.addView(slider);
        }
        // Keys go to editors by position. Indexes 0 and 1, width and opacity, go to shape, and 2
        // to 4, angle, radius and opacity, go to light, so reordering the array moves keys between
        // editors.
        String[] keys = {"width", "opacity", "angle", "radius", "opacity"};
        for (int i = 0; i < keys.length; i++) {
            SeekbarContainerView slider = new SeekbarContainerView(this, keys[i], -1);
            slider.listener = i < 2 ? new MultiHolder(0, shape)::applyWidthOrOpacity : new PolyHolder(0, light);
            root.addView(slider);
        }
    }
}
