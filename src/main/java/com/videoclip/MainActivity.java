/*
 * Two buttons each open a content picker limited to videos through startActivityForResult. Their
 * clicks go to a ClickDispatcher and a ViewClickDispatcher built with this activity. handleRequest
 * forwards to startForRequest, so the request code passed in comes back with the picked video's
 * result.
 */
package com.videoclip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ClickDispatcher;
import unnamed.ViewClickDispatcher;

/** The video wallpaper's clip screen: picks the video to clip (1001) or the one to replace it (1002). */
public class MainActivity extends Activity {
    public Button pickButton;
    public Button replaceButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickButton = new Button(this);
        pickButton.setText("Pick video");
        replaceButton = new Button(this);
        replaceButton.setText("Replace video");
        pickButton.setOnClickListener(new ClickDispatcher(15, this));
        replaceButton.setOnClickListener(new ViewClickDispatcher(14, this));
        LinearLayout root = new LinearLayout(this);
        // The default horizontal orientation puts the two buttons side by side.
        root.addView(pickButton);
        root.addView(replaceButton);
        setContentView(root);
    }

    public void startForRequest(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), requestCode);
    }

    public void handleRequest(int requestCode) {
        startForRequest(requestCode);
    }
}
