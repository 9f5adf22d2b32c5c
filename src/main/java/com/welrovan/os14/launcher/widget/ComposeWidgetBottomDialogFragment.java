/*
 * The sheet puts a list with a progress spinner over it in a frame. The adapter reads the shared
 * beans list on every bind and count, and two tasks posted in order to the list's queue work on
 * that list and the views once the list is attached.
 */
package com.welrovan.os14.launcher.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import unnamed.DispatchTask;
import unnamed.MultiTask;

/** The compose widget sheet: the app's built-in compose widgets, listed once loaded. */
public class ComposeWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    /**
     * A raw list shared by reference with the adapter and the posted tasks, so they all see the
     * same items.
     */
    public final ArrayList beans = new ArrayList();
    public RecyclerView recyclerView;
    public View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(root.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a bare TextView; the anonymous holder adds nothing to the base
                // class.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            // Shows String.valueOf of the item, so a name string appears as itself.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(String.valueOf(beans.get(position)));
            }

            @Override
            public int getItemCount() {
                return beans.size();
            }
        });
        progressView = new ProgressBar(root.getContext());
        root.addView(recyclerView);
        // Added after the list, so the spinner is drawn on top of it.
        root.addView(progressView);
        // Posted runnables run in order on the main thread after the list is attached, so this one
        // runs before the MultiTask.
        recyclerView.post(new DispatchTask(13, recyclerView, beans));
        recyclerView.post(new MultiTask(beans, new LoadCallback(), recyclerView, progressView));
        return root;
    }

    /** The compose widget sheet's callback for the widget list being loaded. */
    public static final class LoadCallback {
    }

    /** Spaces the compose widget sheet's items: a gap under each item but the last. */
    public static final class ItemGapDecoration extends RecyclerView.ItemDecoration {
        /**
         * The list whose size decides which item is last; it must be the list the adapter shows.
         */
        private final ArrayList items;

        public ItemGapDecoration(ArrayList items) {
            this.items = items;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // 16 dp converted to pixels: at density 2.0 this is 32 px.
            int gap = Math.round(16 * view.getResources().getDisplayMetrics().density);
            // Only the bottom edge gets the gap. With three items, positions 0 and 1 get it and
            // position 2 does not; a view with no adapter position (-1) gets none.
            outRect.set(0, 0, 0, position >= 0 && position < items.size() - 1 ? gap : 0);
        }
    }
}
