/*
 * Shows a single hint TextView as the whole content. Tapping it builds a PolyHolder for this
 * activity and calls fadeOutHint, and binding exposes the hint view, which stays null until
 * onCreate runs.
 */
package com.liveeffectlib.picmotion;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

import unnamed.PolyHolder;

/** Animates a picture; a hint tells how to draw the motion on it, and fades once tapped. */
public class PicMotionActivity extends Activity {
    public final Binding binding = new Binding();

    public static class Binding {
        public TextView hintView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.hintView = new TextView(this);
        binding.hintView.setText(R.string.pic_motion_hint);
        // A fresh PolyHolder is made on each tap, and nothing is kept between taps.
        binding.hintView.setOnClickListener(v -> new PolyHolder(0, this).fadeOutHint());
        setContentView(binding.hintView);
    }
}
