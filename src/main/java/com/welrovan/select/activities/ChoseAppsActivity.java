package com.welrovan.select.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import unnamed.ViewActionListener;

/** The app chooser; its cancel button returns no choice. */
public class ChoseAppsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new ViewActionListener(4, this));
        setContentView(cancel);
    }
}
