package com.liveeffectlib.clock;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import unnamed.AppUtils;
import unnamed.ClockSettingClickListener;
import unnamed.ViewActionListener;

/** The clock effect's settings: its colour row and each face colour's slot open the colour dialog. */
public class OrdinaryClockSettingActivity extends Activity {
    public int color;
    public View colorRow;
    public boolean editingPairColors = true;
    public int[] pairColors = new int[2];
    public int[] quadColors = new int[4];
    public SimpleOrdinaryClockItem clockItem = new SimpleOrdinaryClockItem();
    public OrdinaryClockView clockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorRow = new View(this);
        colorRow.setMinimumHeight(120);
        colorRow.setOnClickListener(new ViewActionListener(29, this));
        clockView = new OrdinaryClockView(this);
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(colorRow);
        root.addView(clockView, -1, 400);
        // One slot a colour of the face being edited; a slot's click opens the colour dialog at its colour.
        int[] colors = editingPairColors ? pairColors : quadColors;
        for (int i = 0; i < colors.length; i++) {
            ImageView slot = new ImageView(this);
            slot.setImageDrawable(new ColorDrawable(colors[i]));
            slot.setOnClickListener(new ClockSettingClickListener(this, colors[i], slot, i));
            root.addView(slot, -1, 120);
        }
        setContentView(root);
        setColor(AppUtils.getPrefs(this).getInt("clock_color", 0xffffffff));
    }

    public void setColor(int color) {
        this.color = color;
        colorRow.setBackgroundColor(color);
        AppUtils.getPrefs(this).edit().putInt("clock_color", color).apply();
    }
}
