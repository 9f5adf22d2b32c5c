/*
 * Shows a button above a preview drawn by an RGBLight that starts as red to blue. The button opens
 * a ColorSelectDialog seeded with secondColor. The dialog's listener is the onColorChanged of a
 * PolyHolder made for this activity.
 */
package com.liveeffectlib.rgbLight;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.liveeffectlib.LiveEffectPreviewView;
import com.welrovan.os14.launcher.R;

import unnamed.ColorSelectDialog;
import unnamed.PolyHolder;

/** The RGB edge light's settings: its two colours (the second picked in a colour dialog), shown in the preview. */
public class RGBLightSettingActivity extends Activity {
    public int firstColor = Color.RED;
    public int secondColor = Color.BLUE;
    public LiveEffectPreviewView previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new LiveEffectPreviewView(this);
        previewView.renderer = new RGBLight();
        // The colours are set before the view has a size, and RGBLight rebuilds its gradient with
        // them on the next onSizeChanged.
        previewView.getRGBLight().setColors(firstColor, secondColor);
        Button second = new Button(this);
        second.setText(R.string.rgb_light_second_color);
        second.setOnClickListener(v -> {
            // A new dialog is made on each tap and seeded from the current secondColor field, so a
            // colour stored there is what shows next time.
            ColorSelectDialog dialog = new ColorSelectDialog(this, secondColor);
            dialog.listener = new PolyHolder(0, this)::onColorChanged;
            dialog.show();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(second);
        root.addView(previewView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }
}
