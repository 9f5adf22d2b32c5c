/*
 * Opens the store, or reuses the one open, and sends a named tab to its own activity. onCreate
 * builds the layout in code: three feed views, a grid of the device's themes taking the height
 * left, then the search and Mine buttons. It registers two app-private receivers and loads ads.
 * The receivers, onRestart and onDestroy all share the grid adapter, so it is created before the
 * receivers are registered, and onDestroy unregisters both before releasing it.
 */
package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;

import unnamed.AdsLoader;
import unnamed.PlayBilling;
import unnamed.ThemePaths;
import unnamed.ThemePreviewAdapter;

/** The theme store, opened on a tab: the feeds of themes, wallpapers and live wallpapers, the grid of the themes on this device, and buttons to its search and its Mine tab. */
public class KKStoreTabHostActivity extends AppCompatActivity {
    public AdsLoader adsLoader;
    /** The grid's "more" cell asks for the categories: the list of all themes. */
    private final BroadcastReceiver categoriesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // No category extra is put, so ThemeEachCategoryActivity keeps every theme.
            startActivity(new Intent(context, ThemeEachCategoryActivity.class));
        }
    };
    /** A theme deleted from its preview leaves the grid. */
    private final BroadcastReceiver uninstallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The whole list is read again from ThemePaths instead of one item being removed, so
            // any other change on disk shows too.
            adapter.items = ThemePaths.themes(context);
            adapter.notifyDataSetChanged();
        }
    };
    private ThemePreviewAdapter adapter;

    /**
     * newTask adds FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context is not an
     * activity, for example an application context.
     */
    public static void startStore(Context context, String tabName, int tabIndex, boolean newTask) {
        // a More of the open store opens its tab over that store, which stays the only one
        if (context instanceof KKStoreTabHostActivity) {
            ((KKStoreTabHostActivity) context).openTab(tabName);
            return;
        }
        Intent intent = new Intent(context, KKStoreTabHostActivity.class)
                .putExtra("tab_name", tabName)
                .putExtra("tab_index", tabIndex);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Whether the user has bought the prime features, which unlock every theme. */
    public static boolean isPrime(Context context) {
        return PlayBilling.isPaid();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView grid = new RecyclerView(this);
        // The span count and spacing decoration come from the adapter so that the layout manager
        // and the decoration match its cells.
        adapter = new ThemePreviewAdapter(this, ThemePaths.themes(this));
        grid.setLayoutManager(new GridLayoutManager(this, adapter.spanCount));
        grid.addItemDecoration(adapter.spacingDecoration);
        grid.setAdapter(adapter);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button search = new Button(this);
        search.setText(R.string.theme_store_search);
        search.setOnClickListener(v -> startActivity(new Intent(this, ThemeSearchMainActivity.class)));
        Button mine = new Button(this);
        mine.setText(R.string.theme_store_mine);
        mine.setOnClickListener(v -> startActivity(new Intent(this, MineTabActivity.class)));
        root.addView(new ThemeFeedView(this));
        root.addView(new WallpaperFeedView(this));
        root.addView(new LiveWallpaperFeedView(this));
        // the grid takes the height left, and scrolls, so that the buttons below it keep theirs
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(search);
        root.addView(mine);
        setContentView(root);
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the two receivers.
        ContextCompat.registerReceiver(this, categoriesReceiver, new IntentFilter("goto_categories_action"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, uninstallReceiver, new IntentFilter("uninstall_theme"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        adsLoader = new AdsLoader(this);
        adsLoader.load();
        // The tab named in the intent opens on top at once; THEME, WALLPAPER and LIVE_WALLPAPER
        // have screens, while any other name or null leaves the store showing.
        openTab(getIntent().getStringExtra("tab_name"));
    }

    /** The new themes', the wallpapers' and the live wallpapers' tabs are their own screens. */
    private void openTab(String tab) {
        // equals is called on the constants, so a null tab yields a null screen instead of
        // throwing.
        Class<?> screen = "THEME".equals(tab) ? NewThemeTabActivity.class : "WALLPAPER".equals(tab) ? WallpaperSetActivity.class
                : "LIVE_WALLPAPER".equals(tab) ? LiveWallpaperActivity.class : null;
        if (screen != null) {
            startActivity(new Intent(this, screen));
        }
    }

    /** Back on the store, the grid shows the likes changed meanwhile. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only rebinds the items already held; the list is not read again here, so added or
        // removed themes depend on the uninstall broadcast.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Both receivers registered in onCreate are removed before the adapter is released and
        // before super.onDestroy.
        unregisterReceiver(categoriesReceiver);
        unregisterReceiver(uninstallReceiver);
        adapter.release();
        super.onDestroy();
    }
}
