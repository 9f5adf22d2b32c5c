/*
 * Shows one ClosableFragment filling the activity's content area, with the FAQ text passed in its
 * arguments under "text".
 */
package com.example.feedback_client;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ClosableFragment;

/** The frequent questions about the launcher, on a page that closes. */
public class FeedbackFAQActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on first creation, because after recreation the fragment manager restores the
        // fragment with its arguments and adding it again would show it twice.
        if (savedInstanceState == null) {
            ClosableFragment page = new ClosableFragment();
            Bundle args = new Bundle();
            args.putString("text", "Set the launcher as the default home app in the system settings to keep it.");
            page.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        }
    }
}
