package com.liveeffectlib.clock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.AppUtils;
import unnamed.ViewActionListener;

/** The clock effect's settings: its colour row opens the colour dialog. */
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
        setContentView(root);
        setColor(AppUtils.getPrefs(this).getInt("clock_color", 0xffffffff));
    }

    public void setColor(int color) {
        this.color = color;
        colorRow.setBackgroundColor(color);
        AppUtils.getPrefs(this).edit().putInt("clock_color", color).apply();
    }
}
