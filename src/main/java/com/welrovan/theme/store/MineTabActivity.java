package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import unnamed.TaggedDelegate;

/** The store's "mine" screen: one tab for each kind of thing the user has downloaded, over the user's saved pictures. */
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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);
        root.addView(mineView);
        setContentView(root);
        selectTab(0);
    }

    /** Back from a download or an apply, the current tab shows what it holds now. */
    @Override
    protected void onResume() {
        super.onResume();
        new TaggedDelegate(0, this).onComplete();
    }

    public void selectTab(int index) {
        currentTab = tabList.get(index);
        content.setText(currentTab);
    }
}
