package com.welrovan.theme.store;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_download);
        theme = ThemePaths.find(this, getIntent().getStringExtra("theme_id"));
        ((TextView) findViewById(R.id.theme_download_name)).setText(theme.name);
        Glide.with(this).load(theme.previewUrl).placeholder(new PlaceholderDrawable(this))
                .into((ImageView) findViewById(R.id.theme_download_preview));
        button = findViewById(R.id.theme_download_button);
        button.listener = this;
        setState(new File(ThemePaths.themeDir, theme.themeId + ".zip").exists() ? 2 : 0);
    }

    private void setState(int state) {
        button.state = state;
        button.setText(state == 0 ? R.string.theme_download : state == 1 ? R.string.theme_downloading : R.string.theme_apply);
    }

    /** Has the system's download manager fetch the theme's zip into the themes folder. */
    public void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(theme.downloadUrl))
                .setDestinationUri(Uri.fromFile(new File(ThemePaths.themeDir, theme.themeId + ".zip")));
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        setState(1);
    }
}
