/*
 * Builds a title, a More button, an empty-state text and a horizontal list, then asks the package
 * manager on a TaskExecutor thread for every service that answers the live wallpaper interface.
 * Each service's label becomes a WallpaperItem. The items are posted back to the UI thread and
 * handed to a PolyHolder bound to this view, through FeedCallback.onItemsLoaded. The list's
 * adapter is built over the wallpaperItems list.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.wallpaper.WallpaperItem;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import unnamed.FeedCallback;
import unnamed.PolyHolder;
import unnamed.TaskExecutor;
import unnamed.TextListAdapter;
import unnamed.ClickDispatcher;

/** The feed of the live wallpapers installed (loaded in the background), with a button that opens the store on them. */
public class LiveWallpaperFeedView extends LinearLayout {
    public final Button moreButton;

    public LiveWallpaperFeedView(Context context) {
        super(context);
        TextView title = new TextView(context);
        title.setText("Live wallpapers");
        moreButton = new Button(context);
        moreButton.setText("More");
        moreButton.setOnClickListener(new ClickDispatcher(13, this));
        addView(title);
        addView(moreButton);
        // binding and adapter are field initializers, which Java runs right after super(), so both
        // are already set here even though they are declared below.
        binding.emptyView = new TextView(context);
        binding.emptyView.setText(R.string.live_wallpaper_feed_empty);
        addView(binding.emptyView);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        addView(list);
        FeedCallback feed = new PolyHolder(0, this);
        // The package query runs off the UI thread.
        TaskExecutor.execute(() -> {
            ArrayList<WallpaperItem> items = new ArrayList<>();
            for (ResolveInfo info : context.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0)) {
                // Each item holds only the service's label, as loaded by the package manager.
                items.add(new WallpaperItem(info.loadLabel(context.getPackageManager()).toString()));
            }
            // View.post runs the callback on the UI thread, queued until the view is attached if
            // it is not attached yet.
            post(() -> feed.onItemsLoaded(items, null));
        });
    }

    public final ArrayList<WallpaperItem> wallpaperItems = new ArrayList<>();
    public final Binding binding = new Binding();

    /** The text shown while the feed has no wallpapers. */
    public static class Binding {
        public TextView emptyView;
    }

    /**
     * Initializers run in textual order, so wallpaperItems must stay declared above this line;
     * otherwise the adapter would receive null.
     */
    public final TextListAdapter adapter = new TextListAdapter(wallpaperItems);
}
