/*
 * Reads theme_id from the intent, keeps every theme from ThemePaths except that one in the public
 * themes list, and shows them through a MultiTypeThemeAdapter given this activity twice. A
 * download button laid over the grid starts ThemeDownloadActivity with the same id.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import unnamed.MultiTypeThemeAdapter;
import unnamed.ThemeItem;
import unnamed.ThemePaths;

/** A theme's detail page: the grid of the store's other themes, and a button to download the theme. */
public class ThemeDetailActivity extends AppCompatActivity {
    public ArrayList<ThemeItem> themes;
    /** Opens the theme's download screen. */
    public Button download;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String themeId = getIntent().getStringExtra("theme_id");
        themes = ThemePaths.themes(this);
        // equals is called on each item's id, so a null extra removes nothing; themes is filled
        // before the adapter that receives this activity is built.
        themes.removeIf(item -> item.themeId.equals(themeId));
        RecyclerView grid = new RecyclerView(this);
        MultiTypeThemeAdapter adapter = new MultiTypeThemeAdapter(this, this);
        grid.setLayoutManager(adapter.layoutManager);
        grid.setAdapter(adapter);
        setContentView(grid);
        download = new Button(this);
        download.setText(R.string.theme_download);
        download.setOnClickListener(v -> startActivity(new Intent(this, ThemeDownloadActivity.class).putExtra("theme_id", themeId)));
        // addContentView lays the button over the grid at wrap-content size instead of replacing
        // the content.
        addContentView(download, new ViewGroup.LayoutParams(-2, -2));
    }
}
