package com.iconlib.edit.studio;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.IconConfig;
import com.iconlib.edit.studio.views.SeekbarContainerView;

import unnamed.ColorEditFragment;
import unnamed.FillEditFragment;
import unnamed.IconPackFragment;

/** The icon studio's editor, for the icon titled by the extra "config": colour, fill, icon pack and scale. */
public class MainActivity extends AppCompatActivity {
    public IconConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new IconConfig(getIntent().getStringExtra("config"), null, null, null, null, 30, null);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        for (Fragment fragment : new Fragment[]{new ColorEditFragment(), new FillEditFragment(), new IconPackFragment()}) {
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            root.addView(container);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
        root.addView(new SeekbarContainerView(this, "scale", -1));
    }
}
