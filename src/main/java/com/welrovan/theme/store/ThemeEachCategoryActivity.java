/*
 * Narrows the ThemePaths list to the category extra, if one is given, and hands it to a
 * ThemeAdapter whose fields are set one by one here; onDestroy releases the adapter.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.ThemeAdapter;
import unnamed.ThemeItem;
import unnamed.ThemePaths;

/** The themes of one category (all themes when no category is given), one row each. */
public class ThemeEachCategoryActivity extends AppCompatActivity {
    private ThemeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String category = getIntent().getStringExtra("category");
        ArrayList<ThemeItem> themes = ThemePaths.themes(this);
        if (category != null) {
            // equals is called on the given category, so themes with a null category are dropped
            // instead of throwing.
            themes.removeIf(item -> !category.equals(item.category));
        }
        adapter = new ThemeAdapter();
        adapter.activity = this;
        adapter.inflater = getLayoutInflater();
        adapter.themes = themes;
        // Thumbnails are half the screen width at a 9:16 portrait ratio: on a screen 1080 pixels
        // wide, 540 by 960.
        adapter.thumbWidth = getResources().getDisplayMetrics().widthPixels / 2;
        adapter.thumbHeight = adapter.thumbWidth * 16 / 9;
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    protected void onDestroy() {
        adapter.release();
        super.onDestroy();
    }
}
