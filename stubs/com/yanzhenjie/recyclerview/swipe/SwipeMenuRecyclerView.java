package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the SwipeRecyclerView library's list, with its obfuscated listener accessors (p: swipe, o: item move). */
public class SwipeMenuRecyclerView extends RecyclerView {
    public Object swipeListener;
    public Object itemMoveListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public static Object p(SwipeMenuRecyclerView view) {
        return view.swipeListener;
    }

    public static Object o(SwipeMenuRecyclerView view) {
        return view.itemMoveListener;
    }
}
