package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the SwipeRecyclerView library's item layout whose menu is swiped open. */
public class SwipeMenuLayout extends FrameLayout {
    public SwipeMenuLayout(Context context) {
        super(context);
    }
}
