/*
 * Builds a vertical column in code: a row holding the apply-to-all check box, then a frame that
 * gets an IconEditFragment on first creation. binding is rebuilt on every onCreate, so it always
 * refers to the check box on screen.
 */
package com.extra.iconshape.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.os14.launcher.R;

import unnamed.IconEditFragment;
import unnamed.ViewActionListener;

/** The icon-shape settings: a check-box row and the icon editor. */
public class IconShapeSettingActivity extends AppCompatActivity {
    public Binding binding;

    public static class Binding {
        public CheckBox checkBox;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding();
        binding.checkBox = new CheckBox(this);
        binding.checkBox.setText(R.string.icon_shape_apply_all);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(this);
        row.addView(binding.checkBox);
        // The listener sits on the row, so it fires for taps around the check box; a tap on the
        // box itself toggles it and does not reach the row.
        row.setOnClickListener(new ViewActionListener(13, this));
        root.addView(row);
        FrameLayout editor = new FrameLayout(this);
        // A fixed id lets the fragment manager put a restored IconEditFragment back into this
        // frame after recreation.
        editor.setId(R.id.fragment_container);
        root.addView(editor);
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new IconEditFragment()).commitNow();
        }
    }
}
