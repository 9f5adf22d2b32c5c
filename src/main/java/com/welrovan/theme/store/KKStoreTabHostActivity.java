package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;

import unnamed.AdsLoader;
import unnamed.PlayBilling;
import unnamed.ThemePaths;
import unnamed.ThemePreviewAdapter;

/** The theme store, opened on a tab: the feeds of themes, wallpapers and live wallpapers, and the grid of the themes on this device. */
public class KKStoreTabHostActivity extends AppCompatActivity {
    public AdsLoader adsLoader;
    /** The grid's "more" cell asks for the categories: the list of all themes. */
    private final BroadcastReceiver categoriesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startActivity(new Intent(context, ThemeEachCategoryActivity.class));
        }
    };
    private ThemePreviewAdapter adapter;

    public static void startStore(Context context, String tabName, int tabIndex, boolean newTask) {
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
        adapter = new ThemePreviewAdapter(this, ThemePaths.themes(this));
        grid.setLayoutManager(new GridLayoutManager(this, adapter.spanCount));
        grid.addItemDecoration(adapter.spacingDecoration);
        grid.setAdapter(adapter);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(new ThemeFeedView(this));
        root.addView(new WallpaperFeedView(this));
        root.addView(new LiveWallpaperFeedView(this));
        root.addView(grid);
        setContentView(root);
        ContextCompat.registerReceiver(this, categoriesReceiver, new IntentFilter("goto_categories_action"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        adsLoader = new AdsLoader(this);
        adsLoader.load();
        // The live wallpapers' tab is their own screen.
        if ("LIVE_WALLPAPER".equals(getIntent().getStringExtra("tab_name"))) {
            startActivity(new Intent(this, LiveWallpaperActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(categoriesReceiver);
        adapter.release();
        super.onDestroy();
    }
}
