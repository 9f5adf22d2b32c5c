/*
 * Asks for a rating with a message and two buttons, all added to the layout that
 * ABCChoseAppsActivity.showList returns for this activity. Rating opens the store url from AppUtil
 * with ACTION_VIEW and then closes, while "not now" only closes.
 */
package com.welrovan.os14.launcher.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.util.AppUtil;

/** Asks the user to rate the app: rating opens the app's store page, "not now" closes. */
public class RateComposeDialogActivity extends Activity {
    public Button rateButton;
    public Button laterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = ABCChoseAppsActivity.showList(this);
        TextView message = new TextView(this);
        message.setText(R.string.rate_message);
        screen.addView(message);
        rateButton = new Button(this);
        rateButton.setText(R.string.rate_now);
        rateButton.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtil.getStoreUrl(this))));
            // Finishing right after starting the store page removes the prompt from the back
            // stack.
            finish();
        });
        screen.addView(rateButton);
        laterButton = new Button(this);
        laterButton.setText(R.string.notice_not_now);
        laterButton.setOnClickListener(v -> finish());
        screen.addView(laterButton);
    }
}
