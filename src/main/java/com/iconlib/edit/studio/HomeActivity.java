package com.iconlib.edit.studio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

/** The icon studio's home: opens the editor, or applies the chosen icon pack to the launcher. */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button edit = new Button(this);
        edit.setText("Edit icons");
        Button apply = new Button(this);
        apply.setText("Apply icon pack");
        LinearLayout root = new LinearLayout(this);
        root.addView(edit);
        root.addView(apply);
        setContentView(root);
    }
}
