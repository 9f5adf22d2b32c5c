package com.google.android.material.sidesheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import unnamed.SettlingTracker;

/** Stand-in for Material's SideSheetBehavior (replacing the library's class), with the members TaskRunnable reads: the state, the drag helper and setStateInternal(int), which sets the state. */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int state = STATE_HIDDEN;
    public ViewDragHelper viewDragHelper;
    public View view;
    private final SettlingTracker tracker = new SettlingTracker(this);

    public SideSheetBehavior() {
    }

    public SideSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        if (viewDragHelper == null) {
            viewDragHelper = ViewDragHelper.create(parent, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View captured, int pointerId) {
                    // No touch ever captures the sheet in this stub, so it can't be dragged,
                    // whereas Material's SideSheetBehavior lets the user drag a draggable sheet.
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
        if (state != STATE_SETTLING) {
            child.offsetLeftAndRight(leftFor(state) - child.getLeft());
        }
        return true;
    }

    private int leftFor(int state) {
        int width = ((View) view.getParent()).getWidth();
        return state == STATE_EXPANDED ? width - view.getWidth() : width;
    }

    public int getState() {
        return state;
    }

    /** Slides the sheet to the state (expanded or hidden); it is settling until it gets there. */
    public void setState(int state) {
        // This stub accepts any state, whereas Material's setState throws for STATE_SETTLING and
        // STATE_DRAGGING.
        if (view != null && viewDragHelper.smoothSlideViewTo(view, leftFor(state), view.getTop())) {
            setStateInternal(STATE_SETTLING);
            tracker.continueSettlingToState(state);
        } else {
            setStateInternal(state);
        }
    }

    public void setStateInternal(int state) {
        this.state = state;
    }
}
