/*
 * Carries a drag from lift to drop. startDrag snapshots the item into a DragView on this layer,
 * and onDragTouch moves that picture under the finger. On release in the edit state it calls drop,
 * which removes the item when released over the edit bar's first child, or else moves it to a free
 * cell of the page in view. A non-null mDragView marks a drag in progress.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrovan.os14.widget.clock.ClockSettingActivity;

import unnamed.ClockWidget;

/** The launcher's top layer, over the workspace: an open folder and the picture of a dragged item show here. */
public class DragLayer extends FrameLayout {
    /** The picture of the item being dragged, or null. */
    public DragView mDragView;
    /** The item being dragged. */
    private View mDragItem;

    public DragLayer(Context context) {
        super(context);
    }

    /** Lifts a picture of the long-pressed item; it follows the finger until the finger lifts. */
    public boolean startDrag(View item) {
        // Width and height are at least 1 because Bitmap.createBitmap rejects a size of 0, as for
        // an item not yet laid out.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, item.getWidth()), Math.max(1, item.getHeight()), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(picture));
        mDragItem = item;
        mDragView = new DragView(getContext());
        mDragView.setBackground(new BitmapDrawable(getResources(), picture));
        addView(mDragView, picture.getWidth(), picture.getHeight());
        return true;
    }

    /** A touch on the launcher during a drag: the picture moves with it and goes once the finger lifts, where the edit state drops the item. */
    public void onDragTouch(MotionEvent ev) {
        if (mDragView == null) {
            return;
        }
        // Raw screen coordinates are used directly, which centres the picture on the finger when
        // this layer starts at the screen's top-left.
        mDragView.setX(ev.getRawX() - mDragView.getWidth() / 2f);
        mDragView.setY(ev.getRawY() - mDragView.getHeight() / 2f);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mDragView.remove();
            // The field is cleared before drop, so later touches are ignored. A cancel, or a
            // release outside the edit state, only removes the picture and leaves the item where
            // it was.
            mDragView = null;
            if (((Launcher) getContext()).mEditBar != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                drop((Launcher) getContext(), mDragItem, ev.getRawX(), ev.getRawY());
            }
        }
    }

    /**
     * Dropped on the edit bar's Remove, the item is taken off; elsewhere it goes to the cell under the finger on the page shown,
     * or stays where it was lifted when another item takes that cell.
     */
    private static void drop(Launcher launcher, View item, float x, float y) {
        View remove = launcher.mEditBar.getChildAt(0);
        int[] at = new int[2];
        remove.getLocationOnScreen(at);
        // Only the bottom and right edges are tested, so any release above and to the left of the
        // button's lower-right corner counts as on it.
        if (y < at[1] + remove.getHeight() && x < at[0] + remove.getWidth()) {
            ((ViewGroup) item.getParent()).removeView(item);
            launcher.mFolders.remove(item.getTag());
            return;
        }
        Workspace workspace = launcher.mWorkspace;
        // The page index is the scroll divided by the page width, rounded: scrollX 1620 with width
        // 1080 gives 1.5, so page 2. The max(1) keeps a width of 0 from dividing by zero.
        CellLayout page = (CellLayout) workspace.getPageAt(Math.round(workspace.getScrollX() / (float) Math.max(1, workspace.getWidth())));
        page.getLocationOnScreen(at);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) item.getLayoutParams();
        // The cell comes from the finger's offset, clamped so the span fits: an offset of 700 on
        // width 1080 gives 2.59, so cell 2, and a 2-wide item can go no further than cell 2.
        int cellX = Math.max(0, Math.min(CellLayout.COUNT_X - lp.cellHSpan, (int) ((x - at[0]) * CellLayout.COUNT_X / Math.max(1, page.getWidth()))));
        int cellY = Math.max(0, Math.min(CellLayout.COUNT_Y - lp.cellVSpan, (int) ((y - at[1]) * CellLayout.COUNT_Y / Math.max(1, page.getHeight()))));
        for (int i = 0; i < page.getChildCount(); i++) {
            CellLayout.LayoutParams other = (CellLayout.LayoutParams) page.getChildAt(i).getLayoutParams();
            // This is a rectangle overlap test on half-open cell ranges. The item itself is
            // skipped, so it can move within the cells it already holds.
            if (page.getChildAt(i) != item && cellX < other.cellX + other.cellHSpan && other.cellX < cellX + lp.cellHSpan
                    && cellY < other.cellY + other.cellVSpan && other.cellY < cellY + lp.cellVSpan) {
                return;
            }
        }
        ((ViewGroup) item.getParent()).removeView(item);
        lp.cellX = cellX;
        lp.cellY = cellY;
        page.addView(item, lp);
        if (item instanceof ClockWidget) {
            ClockSettingActivity.startDropped(launcher, item.getId());
        }
    }
}
