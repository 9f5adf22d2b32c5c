/*
 * Places the edit button, the apply button and an IconAnimator preview from left to right, because
 * a LinearLayout is horizontal by default. The two buttons use different dispatcher classes,
 * ViewClickDispatcher and ClickDispatcher, each built with 10 and this activity.
 */
package com.iconlib.edit.studio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ClickDispatcher;
import unnamed.IconAnimator;
import unnamed.ViewClickDispatcher;

/** The icon studio's home: opens the editor, or applies the chosen icon pack to the launcher; shows an icon preview. */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button edit = new Button(this);
        edit.setText("Edit icons");
        Button apply = new Button(this);
        apply.setText("Apply icon pack");
        edit.setOnClickListener(new ViewClickDispatcher(10, this));
        apply.setOnClickListener(new ClickDispatcher(10, this));
        LinearLayout root = new LinearLayout(this);
        root.addView(edit);
        root.addView(apply);
        root.addView(new IconAnimator(this));
        setContentView(root);
    }
}
