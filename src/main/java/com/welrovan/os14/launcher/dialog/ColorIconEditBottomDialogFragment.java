/*
 * A bottom sheet whose content is a FrameLayout holding a vertical RecyclerView with a ProgressBar
 * drawn over it. The holder built in onCreateView keeps both views, plus an adapter and a selected
 * NodeBean that other code fills in. DecorationAdapter shows each item's name as a text row, and a
 * tap on a row hands that row's NodeBean to the SelectCallback.
 */
package com.welrovan.os14.launcher.dialog;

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
import com.lib.request.NodeBean;

import java.util.ArrayList;

import unnamed.SelectCallback;

/** The icon decoration sheet: the decorations to put on app icons, one picked. */
public class ColorIconEditBottomDialogFragment extends BottomSheetDialogFragment {
    public DecorationViewHolder holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A new holder is made each time the view is created, replacing any earlier one.
        holder = new DecorationViewHolder(root);
        return root;
    }

    public static class DecorationViewHolder {
        public final View progressBar;
        public final RecyclerView recyclerView;
        /**
         * Null until some other code sets it.
         */
        public DecorationAdapter decorationAdapter;
        /**
         * Null until some other code sets it.
         */
        public NodeBean selected;

        public DecorationViewHolder(ViewGroup root) {
            recyclerView = new RecyclerView(root.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
            progressBar = new ProgressBar(root.getContext());
            // The progress bar is added second, so the FrameLayout draws it above the list.
            root.addView(recyclerView);
            root.addView(progressBar);
        }
    }

    public class DecorationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * A raw list: every element must be a NodeBean, or binding throws ClassCastException. The
         * constructor keeps the caller's list itself, so changes show only after the adapter is
         * notified.
         */
        public final ArrayList items;
        private final SelectCallback callback;

        public DecorationAdapter(ArrayList items, SelectCallback callback) {
            this.items = items;
            this.callback = callback;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The subclass is empty because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            NodeBean bean = (NodeBean) items.get(position);
            ((TextView) viewHolder.itemView).setText(bean.getName());
            // The listener is reset on each bind, so a recycled row reports the item it shows now.
            viewHolder.itemView.setOnClickListener(v -> callback.onSelect(bean));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
