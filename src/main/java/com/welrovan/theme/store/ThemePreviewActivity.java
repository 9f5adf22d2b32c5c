/*
 * Opened through start with a theme id, it looks the ThemeItem up in ThemePaths and closes at once
 * when it is gone. Close, details and delete share ThemePreviewClickListener told apart by its
 * second argument, while Get starts ThemeDetailActivity. A TaskRunnable posted to the preview
 * layout runs on the main thread after onCreate returns. getBinding, getThemeItem and getThemeFile
 * give that state to the helpers built with this activity.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welrovan.os14.launcher.R;

import java.io.File;

import unnamed.PlaceholderDrawable;
import unnamed.TaskRunnable;
import unnamed.ThemeDetailFragment;
import unnamed.ThemeItem;
import unnamed.ThemePaths;
import unnamed.ThemePreviewClickListener;

/** A theme's preview, with buttons to close, open its details, get it (its detail page, which downloads it) and delete it from the device. */
public class ThemePreviewActivity extends AppCompatActivity {
    public ThemeDetailFragment themeFragment;
    /**
     * Null only when onCreate finished early; the getters rely on it being found.
     */
    private ThemeItem themeItem;
    private final Binding binding = new Binding();

    public static final class Binding {
        public View previewLayout;
        public View bottomLayout;
        public View fragmentContainer;
    }

    public static void start(Context context, ThemeItem item) {
        // Only the id travels in the intent and onCreate looks the theme up again, so the item
        // itself never has to be put into the intent.
        context.startActivity(new Intent(context, ThemePreviewActivity.class).putExtra("theme_id", item.themeId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_preview);
        themeItem = ThemePaths.find(this, getIntent().getStringExtra("theme_id"));
        // A theme deleted meanwhile has nothing to show.
        if (themeItem == null) {
            finish();
            return;
        }
        // The views are stored in the binding before any listener is set or the runnable posted,
        // so those can reach them through getBinding.
        binding.previewLayout = findViewById(R.id.theme_preview_layout);
        binding.bottomLayout = findViewById(R.id.theme_preview_bottom);
        binding.fragmentContainer = findViewById(R.id.theme_fragment_container);
        Glide.with(this).load(themeItem.previewUrl).placeholder(new PlaceholderDrawable(this))
                .into((ImageView) findViewById(R.id.theme_preview_image));
        findViewById(R.id.theme_preview_close).setOnClickListener(new ThemePreviewClickListener(this, 0));
        findViewById(R.id.theme_preview_details).setOnClickListener(new ThemePreviewClickListener(this, 1));
        findViewById(R.id.theme_preview_delete).setOnClickListener(new ThemePreviewClickListener(this, 2));
        findViewById(R.id.theme_preview_get).setOnClickListener(v -> startActivity(new Intent(this, ThemeDetailActivity.class).putExtra("theme_id", themeItem.themeId)));
        binding.previewLayout.post(new TaskRunnable(13, this));
    }

    public Binding getBinding() {
        return binding;
    }

    public ThemeItem getThemeItem() {
        return themeItem;
    }

    /** The theme's folder; its zip lies beside it. */
    public File getThemeFile() {
        // For theme id ocean this gives themeDir/ocean, with ocean.zip beside it as
        // ThemeDownloadActivity checks.
        return new File(ThemePaths.themeDir, themeItem.themeId);
    }
}
