/*
 * The whole screen is a single FAQ button, kept in a public field, whose clicks go to a
 * ViewClickDispatcher built with this activity.
 */
package com.example.feedback_client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import unnamed.ViewClickDispatcher;

/** Feedback: its button opens the frequent questions. */
public class MainActivity extends Activity {
    public Button faqButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        faqButton = new Button(this);
        faqButton.setText("FAQ");
        faqButton.setOnClickListener(new ViewClickDispatcher(13, this));
        setContentView(faqButton);
    }
}
