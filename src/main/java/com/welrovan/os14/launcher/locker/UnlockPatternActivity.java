/*
 * Each of the pad's nine buttons adds its index to mDrawn. OK runs check, which compares mDrawn
 * with the stored pattern, stores the drawing first when no pattern is stored, and always resets
 * the pad.
 */
package com.welrovan.os14.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * Asks for the unlock pattern on a pad of nine dots (the pattern is the dots' indexes in the order drawn)
 * and answers RESULT_OK when it is drawn right; while none is stored, the drawn one becomes the pattern.
 * A tapped dot shows filled until OK.
 * Back answers cancelled.
 */
public class UnlockPatternActivity extends Activity {
    public static final String EXTRA_PACKAGE = "extra_package";
    public static final String EXTRA_CLASS = "extra_class";
    /**
     * Holds the dots drawn since the last OK as digits 0 to 8: tapping the top-left, centre and
     * bottom-right dots gives "048".
     */
    private final StringBuilder mDrawn = new StringBuilder();
    public TextView mMessage;
    public GridLayout mPad;

    public static void startUnlockActivity(Activity activity, int requestCode, String packageName, String className) {
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class)
                .putExtra(EXTRA_PACKAGE, packageName)
                .putExtra(EXTRA_CLASS, className), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = ABCChoseAppsActivity.showList(this);
        mMessage = new TextView(this);
        mMessage.setText(R.string.pattern_draw);
        screen.addView(mMessage);
        mPad = new GridLayout(this);
        // Three columns make the nine buttons a 3 by 3 grid, indexed left to right and top to
        // bottom.
        mPad.setColumnCount(3);
        for (int i = 0; i < 9; i++) {
            // A copy is made on each pass because the lambda can only capture a final value.
            int dot = i;
            Button button = new Button(this);
            button.setText("\u25CB");
            button.setOnClickListener(v -> {
                // A dot tapped twice is added twice, so "00" and "0" are different patterns.
                mDrawn.append(dot);
                button.setText("\u25CF");
            });
            mPad.addView(button);
        }
        screen.addView(mPad);
        Button ok = new Button(this);
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> check());
        screen.addView(ok);
    }

    private void check() {
        String drawn = mDrawn.toString();
        String pattern = SettingData.getCommonChangeUnlockPattern(this);
        // When no pattern is stored and something was drawn, the drawing becomes the pattern, so
        // the check below passes at once.
        if (pattern.isEmpty() && !drawn.isEmpty()) {
            SettingData.setCommonChangeUnlockPattern(this, drawn);
            pattern = drawn;
        }
        // The pad is cleared on every check, right or wrong, so the next try starts empty.
        mDrawn.setLength(0);
        for (int i = 0; i < 9; i++) {
            ((Button) mPad.getChildAt(i)).setText("\u25CB");
        }
        // An empty drawing never passes, even while the stored pattern is empty too.
        if (!drawn.isEmpty() && drawn.equals(pattern)) {
            setResult(RESULT_OK);
            finish();
        } else {
            // Pressing OK with nothing drawn asks the user to draw again instead of reporting a
            // wrong pattern.
            mMessage.setText(drawn.isEmpty() ? R.string.pattern_draw : R.string.pattern_wrong);
        }
    }
}
