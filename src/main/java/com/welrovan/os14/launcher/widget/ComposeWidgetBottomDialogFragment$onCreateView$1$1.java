package com.welrovan.os14.launcher.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Spaces the compose widget sheet's items: a gap under each item but the last. */
public final class ComposeWidgetBottomDialogFragment$onCreateView$1$1 extends RecyclerView.ItemDecoration {
    private final ArrayList items;

    public ComposeWidgetBottomDialogFragment$onCreateView$1$1(ArrayList items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int gap = Math.round(16 * view.getResources().getDisplayMetrics().density);
        outRect.set(0, 0, 0, position >= 0 && position < items.size() - 1 ? gap : 0);
    }
}
