package unnamed;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

/** Stand-in for the SwipeRecyclerView library's listener of a menu being swiped open. */
public interface SwipeStateListener {
    void propagateSwipe(SwipeMenuLayout swipeLayout, int newDragDistance, int thumbWidth, int itemHeight);
}
