/*
 * Loads the sidebar item names from resources into items, wraps them in an adapter and shows them
 * in a vertical RecyclerView. The adapter is attached only through deferred, which BaseActivity
 * runs after onPostCreate, so the list stays empty until then. An ItemTouchHelper hands row drags
 * to mover.
 */
package com.welrovan.os14.slidingmenu.custom;

import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ItemTouchListener;
import unnamed.MultiHolder;
import unnamed.TextListAdapter;

/** Edits the sidebar's items (their order, by dragging a row); started with the extra "isDark". The list fills once the screen is up. */
public class SidebarEditActivity extends BaseActivity {
    public final List<String> items = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied into an ArrayList because Arrays.asList is fixed-size; items stays the list the
        // adapter reads.
        items.addAll(Arrays.asList(getResources().getStringArray(R.array.sidebar_items)));
        adapter = new TextListAdapter(items);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        deferred = () -> list.setAdapter(adapter);
        ItemTouchListener mover = new MultiHolder(0, this);
        // Drag directions are up and down and swipe directions are 0, so rows move vertically and
        // swiping is off.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // The returned boolean tells ItemTouchHelper whether the row was moved.
                return mover.onItemMove(from, to);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                mover.onItemDismiss(holder);
            }
        }).attachToRecyclerView(list);
        setContentView(list);
    }
}
