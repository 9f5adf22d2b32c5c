package com.welrovan.os14.slidingmenu.custom;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.TextListAdapter;

/** Edits the sidebar's items (their order); started with the extra "isDark". The list fills once the screen is up. */
public class SidebarEditActivity extends BaseActivity {
    public final List<String> items = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items.addAll(Arrays.asList(getResources().getStringArray(R.array.sidebar_items)));
        adapter = new TextListAdapter(items);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        deferred = () -> list.setAdapter(adapter);
        setContentView(list);
    }
}
