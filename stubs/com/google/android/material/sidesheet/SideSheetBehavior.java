package com.google.android.material.sidesheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import unnamed.SettlingTracker;

/** Stand-in for Material's SideSheetBehavior (replacing the library's class), with the obfuscated names TaskRunnable reads: h the state, i the drag helper, x(int) sets the state. */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int h = STATE_HIDDEN;
    public ViewDragHelper i;
    public View view;
    private final SettlingTracker tracker = new SettlingTracker(this);

    public SideSheetBehavior() {
    }

    public SideSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        if (i == null) {
            i = ViewDragHelper.create(parent, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View captured, int pointerId) {
                    return false;
                }

                @Override
                public int clampViewPositionHorizontal(View captured, int left, int dx) {
                    return left;
                }
            });
        }
        view = child;
        parent.onLayoutChild(child, layoutDirection);
        if (h != STATE_SETTLING) {
            child.offsetLeftAndRight(leftFor(h) - child.getLeft());
        }
        return true;
    }

    private int leftFor(int state) {
        int width = ((View) view.getParent()).getWidth();
        return state == STATE_EXPANDED ? width - view.getWidth() : width;
    }

    public int getState() {
        return h;
    }

    /** Slides the sheet to the state (expanded or hidden); it is settling until it gets there. */
    public void setState(int state) {
        if (view != null && i.smoothSlideViewTo(view, leftFor(state), view.getTop())) {
            x(STATE_SETTLING);
            tracker.continueSettlingToState(state);
        } else {
            x(state);
        }
    }

    public void x(int state) {
        h = state;
    }
}
