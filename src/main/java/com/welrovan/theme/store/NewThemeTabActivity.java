/*
 * Loads four tag lists from string-array resources, builds a filter button and a theme list, and
 * starts a ThemeLoadRunnable with this activity on a new thread. The themes field and themeAdapter
 * have to stay in step: the list shows the adapter's strings, while a click opens the preview of
 * the theme at the same position in themes. The selected lists and strings are public and are not
 * read in this file.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ThemeItem;
import unnamed.ThemeLoadRunnable;
import unnamed.ViewActionListener;

/** The new-themes tab: the store's themes that carry the tags picked in the tag-filter popup; a tap opens its preview. */
public class NewThemeTabActivity extends Activity {
    public LinearLayout rootView;
    public List<String> selectedTags = new ArrayList<>();
    public List<String> firstTags;
    public List<String> secondTags;
    public List<String> thirdTags;
    public List<String> fourthTags;
    /**
     * When passed to showTags, each is compared with a tag's position written as text.
     */
    public String firstSelected;
    public String secondSelected;
    public String thirdSelected;
    public String fourthSelected;
    public ArrayAdapter<String> themeAdapter;
    /** The themes listed, in the adapter's order. */
    public final List<ThemeItem> themes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstTags = Arrays.asList(getResources().getStringArray(R.array.theme_tags_style));
        secondTags = Arrays.asList(getResources().getStringArray(R.array.theme_tags_color));
        thirdTags = Arrays.asList(getResources().getStringArray(R.array.theme_tags_icon));
        fourthTags = Arrays.asList(getResources().getStringArray(R.array.theme_tags_wallpaper));
        rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        Button filter = new Button(this);
        filter.setText(R.string.theme_tag_filter);
        filter.setOnClickListener(new ViewActionListener(20, this));
        ListView themeList = new ListView(this);
        themeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        themeList.setAdapter(themeAdapter);
        // position indexes themes, so whatever fills themeAdapter must add to themes in the same
        // order.
        themeList.setOnItemClickListener((parent, view, position, id) -> ThemePreviewActivity.start(this, themes.get(position)));
        rootView.addView(filter);
        rootView.addView(themeList);
        setContentView(rootView);
        // The load runs on a plain new thread, not the main thread, so any view updates from it
        // need to be posted back.
        new Thread(new ThemeLoadRunnable(this, true, 0)).start();
    }

    /** Shows one check box a tag; the tag at position selected is checked. */
    public void showTags(List<String> tags, FlowLayout flowLayout, String selected) {
        // Old boxes are removed first, so a second call replaces the tags instead of appending to
        // them.
        flowLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            CheckBox tag = new CheckBox(this);
            tag.setText(tags.get(i));
            // selected is a position as text: with "2" only the third box starts checked, and null
            // or a non-number checks none.
            tag.setChecked(String.valueOf(i).equals(selected));
            flowLayout.addView(tag);
        }
    }
}
