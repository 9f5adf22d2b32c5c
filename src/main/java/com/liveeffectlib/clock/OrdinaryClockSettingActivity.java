/*
 * Edits the clock effect's colours. The face colours and the two- or four-colour mode are loaded
 * from AppUtils preferences and shown in a preview clock and a row of colour slots. Each slot
 * click goes to a ClockSettingClickListener. Toggling the checkbox stores the mode and recreates
 * the screen. onPause saves both colour sets, and setColor paints and stores the colour row's
 * colour.
 */
package com.liveeffectlib.clock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

import unnamed.AppUtils;
import unnamed.ClockSettingClickListener;
import unnamed.ViewActionListener;

/** The clock effect's settings: its colour row and each face colour's slot open the colour dialog. */
public class OrdinaryClockSettingActivity extends Activity {
    public int color;
    public View colorRow;
    public boolean editingPairColors = true;
    public int[] pairColors = {0xFF3F51B5, 0xFFFF9800};
    public int[] quadColors = {0xFFF44336, 0xFF4CAF50, 0xFF2196F3, 0xFFFFEB3B};
    public SimpleOrdinaryClockItem clockItem = new SimpleOrdinaryClockItem();
    public OrdinaryClockView clockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = AppUtils.getPrefs(this);
        // The stored flag is false when missing, so the screen opens editing the pair colours by
        // default.
        editingPairColors = !prefs.getBoolean("clock_quad", false);
        load(prefs, "clock_pair_color", pairColors);
        load(prefs, "clock_quad_color", quadColors);
        // clockItem gets the same array objects, so later changes to the colours show there too.
        clockItem.pairColors = pairColors;
        clockItem.quadColors = quadColors;
        TextView row = new TextView(this);
        row.setText(R.string.clock_color);
        colorRow = row;
        colorRow.setMinimumHeight(120);
        colorRow.setOnClickListener(new ViewActionListener(29, this));
        clockView = new OrdinaryClockView(this);
        SimpleOrdinaryClock clock = clockView.getSimpleOrdinaryClock();
        // Copies values into the clock's own arrays, which must hold at least 2 and 4 entries.
        // Later picks do not reach the preview until the screen is rebuilt.
        System.arraycopy(pairColors, 0, clock.pairColors, 0, 2);
        System.arraycopy(quadColors, 0, clock.quadColors, 0, 4);
        clock.quad = !editingPairColors;
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(colorRow);
        // -1 is MATCH_PARENT width; the height is 400 pixels.
        root.addView(clockView, -1, 400);
        // One slot a colour of the face being edited; a slot's click opens the colour dialog at its colour.
        int[] colors = editingPairColors ? pairColors : quadColors;
        for (int i = 0; i < colors.length; i++) {
            ImageView slot = new ImageView(this);
            slot.setImageDrawable(new ColorDrawable(colors[i]));
            // Copied because the lambda needs a variable that is effectively final.
            int index = i;
            // A click hands a new listener the colour the slot shows (a pick sets colors[index]).
            slot.setOnClickListener(v -> new ClockSettingClickListener(this, colors[index], slot, index).onClick(v));
            root.addView(slot, -1, 120);
        }
        // The face in four colours or in two: the screen opens again with the other mode's slots.
        CheckBox quad = new CheckBox(this);
        quad.setText(R.string.clock_four_colors);
        quad.setChecked(!editingPairColors);
        quad.setOnCheckedChangeListener((view, checked) -> {
            // apply updates the in-memory preferences at once, so the onCreate run by recreate
            // already reads the new mode. recreate also passes through onPause, which saves the
            // colours first.
            prefs.edit().putBoolean("clock_quad", checked).apply();
            recreate();
        });
        root.addView(quad);
        setContentView(root);
        // Called last because it paints colorRow, which must already exist. It also stores the
        // loaded colour again, which defaults to opaque white.
        setColor(prefs.getInt("clock_color", 0xffffffff));
    }

    /** Keeps the face colours for the next start. */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = AppUtils.getPrefs(this).edit();
        // Writes clock_quad_color0 to clock_quad_color3 and clock_pair_color0 to
        // clock_pair_color1, the same keys load reads.
        for (int i = 0; i < 4; i++) {
            editor.putInt("clock_quad_color" + i, quadColors[i]);
            if (i < 2) editor.putInt("clock_pair_color" + i, pairColors[i]);
        }
        editor.apply();
    }

    private static void load(SharedPreferences prefs, String key, int[] colors) {
        // A missing key keeps the array's built-in colour.
        for (int i = 0; i < colors.length; i++) colors[i] = prefs.getInt(key + i, colors[i]);
    }

    public void setColor(int color) {
        this.color = color;
        colorRow.setBackgroundColor(color);
        AppUtils.getPrefs(this).edit().putInt("clock_color", color).apply();
    }
}
