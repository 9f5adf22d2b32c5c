package com.welrovan.theme.store;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.MultiTypeThemeAdapter;
import unnamed.ThemeItem;
import unnamed.ThemePaths;

/** A theme's detail page: the grid of the store's other themes. */
public class ThemeDetailActivity extends AppCompatActivity {
    public ArrayList<ThemeItem> themes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String themeId = getIntent().getStringExtra("theme_id");
        themes = ThemePaths.themes(this);
        themes.removeIf(item -> item.themeId.equals(themeId));
        RecyclerView grid = new RecyclerView(this);
        MultiTypeThemeAdapter adapter = new MultiTypeThemeAdapter(this, this);
        grid.setLayoutManager(adapter.layoutManager);
        grid.setAdapter(adapter);
        setContentView(grid);
    }
}
