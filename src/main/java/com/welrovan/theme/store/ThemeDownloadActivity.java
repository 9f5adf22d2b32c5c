/*
 * Finds the theme by the theme_id extra and closes with a toast when it is gone; otherwise it
 * shows name and preview, becomes the DownLoadButton's listener, and sets the button by whether
 * themeId.zip exists in ThemePaths.themeDir. download enqueues a DownloadManager request to that
 * same file and sets state 1. The receiver registered in onCreate waits for a completion broadcast
 * with the matching id and checks the file again, giving state 2 when it is there and 0 when it is
 * not.
 */
package com.welrovan.theme.store;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.welrovan.os14.launcher.R;

import java.io.File;

import unnamed.DownloadClickListener;
import unnamed.PlaceholderDrawable;
import unnamed.ThemeItem;
import unnamed.ThemePaths;

/** Shows a store theme and downloads its zip beside its folder; once there, the button applies it. */
public class ThemeDownloadActivity extends AppCompatActivity implements DownloadClickListener {
    public ThemeItem theme;
    public boolean unlocked;
    public DownLoadButton button;
    /**
     * Stays -1 until download enqueues; the receiver's default of -2 for a broadcast without an id
     * means such a broadcast never matches, even before any download.
     */
    private long downloadId = -1;
    /** The end of this screen's download: the button applies the theme, or downloads it again. */
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -2) == downloadId) {
                // The state follows the file on disk, not the broadcast's outcome.
                showZip();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theme = ThemePaths.find(this, getIntent().getStringExtra("theme_id"));
        if (theme == null) {
            Toast.makeText(this, R.string.theme_gone, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.theme_download);
        ((TextView) findViewById(R.id.theme_download_name)).setText(theme.name);
        Glide.with(this).load(theme.previewUrl).placeholder(new PlaceholderDrawable(this))
                .into((ImageView) findViewById(R.id.theme_download_preview));
        // The layout's view with this id must be a DownLoadButton, or this assignment throws
        // ClassCastException.
        button = findViewById(R.id.theme_download_button);
        button.listener = this;
        showZip();
        ContextCompat.registerReceiver(this, downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // The receiver is registered only after the theme was found, so an early finish has
        // nothing to unregister.
        if (theme != null) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    /** Apply once the theme's zip is here, else Download. */
    private void showZip() {
        // For theme id ocean this checks themeDir/ocean.zip.
        setState(new File(ThemePaths.themeDir, theme.themeId + ".zip").exists() ? 2 : 0);
    }

    private void setState(int state) {
        button.state = state;
        // Any state other than 0 or 1 gets the apply text.
        button.setText(state == 0 ? R.string.theme_download : state == 1 ? R.string.theme_downloading : R.string.theme_apply);
    }

    /** Has the system's download manager fetch the theme's zip into the themes folder. */
    public void download() {
        // isEmpty covers both null and "", so no request is made without a URL.
        if (TextUtils.isEmpty(theme.downloadUrl)) {
            Toast.makeText(this, R.string.theme_no_download, Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(theme.downloadUrl))
                .setDestinationUri(Uri.fromFile(new File(ThemePaths.themeDir, theme.themeId + ".zip")));
        // Keeping the id lets the receiver ignore completions of other downloads.
        downloadId = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        setState(1);
    }
}
