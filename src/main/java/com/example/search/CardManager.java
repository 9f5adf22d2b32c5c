/*
 * The screen is one Done button, kept in the public doneButton field, whose click goes to a
 * ViewClickDispatcher built with this activity.
 */
package com.example.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import unnamed.ViewClickDispatcher;

/** Edits the search's cards, given as the extra "list"; its done button goes back. */
public class CardManager extends Activity {
    public Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(new ViewClickDispatcher(1, this));
        setContentView(doneButton);
    }
}
