/*
 * Shows three tab buttons, a text naming the current tab and a MineThemeView with that tab's
 * items. selectTab sets the static MineThemeView.sIndex before calling refreshThemes, because the
 * view reads its tab from that field, not from this activity. Each resume also runs a
 * TaggedDelegate built with this activity.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import unnamed.TaggedDelegate;

/** The store's "mine" screen: one tab for each kind of thing the user has, a tab's button shows its list. */
public class MineTabActivity extends Activity {
    public final List<String> tabList = Arrays.asList("Themes", "Wallpapers", "Live wallpapers");
    public String currentTab = tabList.get(0);
    public TextView content;
    public MineThemeView mineView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new TextView(this);
        mineView = new MineThemeView(this);
        LinearLayout tabs = new LinearLayout(this);
        for (int i = 0; i < tabList.size(); i++) {
            // A copy made on each pass, because the lambda needs an effectively final value and i
            // keeps changing.
            int index = i;
            Button tab = new Button(this);
            tab.setText(tabList.get(i));
            tab.setOnClickListener(v -> selectTab(index));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs);
        root.addView(content);
        root.addView(mineView);
        setContentView(root);
        // Runs after setContentView, so the first tab is drawn with its list already filled.
        selectTab(0);
    }

    /** Back from a download or an apply, the current tab shows what it holds now. */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        new TaggedDelegate(0, this).onComplete();
    }

    public void selectTab(int index) {
        currentTab = tabList.get(index);
        content.setText(currentTab);
        // Static, so every MineThemeView follows the last tab chosen here.
        MineThemeView.sIndex = index;
        mineView.refreshThemes();
    }
}
