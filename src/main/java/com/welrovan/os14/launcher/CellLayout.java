/*
 * Lays out children on a fixed 4-by-5 grid. Each child's CellLayout.LayoutParams gives its cell
 * and span; onMeasure sizes the child to its span times the cell size, and onLayout puts it at its
 * cell's corner. In the launcher's edit state, a press that starts on an OSBasicWidget is
 * intercepted, and the page's own long click hands that widget to the DragLayer.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.widget.OSBasicWidget;

/** One page of the workspace: a grid of cells, each item placed at a cell and spanning some. */
public class CellLayout extends ViewGroup {
    public static final int COUNT_X = 4;
    public static final int COUNT_Y = 5;

    private float mDownX;
    private float mDownY;

    public CellLayout(Context context) {
        super(context);
        // The widget is picked at the press point stored by onInterceptTouchEvent, so the drag
        // lifts the widget under where the finger went down.
        setOnLongClickListener(v -> ((Launcher) context).mDragLayer.startDrag(widgetAt(mDownX, mDownY)));
    }

    /** In the edit state the page takes a touch that starts on a widget, so that a long press drags the widget. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            // A non-null edit bar marks the edit state. Outside it, or off a widget, the page is
            // not long-clickable and leaves the touch to its children.
            setLongClickable(((Launcher) getContext()).mEditBar != null && widgetAt(mDownX, mDownY) != null);
        }
        // Returning true takes the rest of the gesture from the children, so the widget gets no
        // touches of its own while this page waits for the long press.
        return isLongClickable();
    }

    private View widgetAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof OSBasicWidget && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** The items' labels take the desktop text size. */
    public void updateTextSize() {
        for (int i = 0; i < getChildCount(); i++) {
            // Reuses onViewAdded, so items present now are scaled the same way as items added
            // later.
            onViewAdded(getChildAt(i));
        }
    }

    /** An item's labels take the desktop text size; a widget keeps its own. */
    @Override
    public void onViewAdded(View child) {
        if (!(child instanceof OSBasicWidget)) {
            Utilities.scaleLabels(child, SettingData.getDesktopTextSize(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child must carry CellLayout.LayoutParams; a child with any other kind fails
            // this cast.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Multiplying before dividing keeps precision: a span of 2 on a width of 1080 gives 2
            // * 1080 / 4 = 540.
            child.measure(MeasureSpec.makeMeasureSpec(lp.cellHSpan * width / COUNT_X, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.cellVSpan * height / COUNT_Y, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Cell 3 on a width of 1080 starts at 3 * 1080 / 4 = 810.
            int left = lp.cellX * (r - l) / COUNT_X;
            int top = lp.cellY * (b - t) / COUNT_Y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }
    }
}
