/*
 * Passes every scroll change to one listener after the scroll view has handled it.
 */
package com.welrovan.os14.launcher.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** A scroll view that tells its listener of each scroll. */
public class ObservableNestedScrollView extends NestedScrollView {
    public interface ScrollViewListener {
        void onScrollChanged(ObservableNestedScrollView view, int x, int y, int oldX, int oldY);
    }

    /**
     * There is only one listener; setting another replaces it, and setting null stops the calls.
     */
    private ScrollViewListener listener;

    /**
     * The two-argument constructor lets the view be inflated from layout XML.
     */
    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Super runs first, so the listener sees the view already at its new position.
        super.onScrollChanged(x, y, oldX, oldY);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
