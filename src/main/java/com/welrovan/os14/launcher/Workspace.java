/*
 * Extends the pager with two gestures read when the finger lifts. A downward swipe anywhere opens
 * the Launcher's notification centre, and a rightward swipe while scrolled at or before the first
 * page shows the sidebar. Every scroll change is handed to the page effect taken from
 * PageEffectSettings when the workspace is built. The context must be a Launcher.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.MotionEvent;

import unnamed.PageEffectSettings;
import unnamed.PageTransitionEffect;

/** The home screen's pages (CellLayouts); they turn by the page effect that the user picked. */
public class Workspace extends PagedView {
    private final PageTransitionEffect mPageEffect;
    /**
     * Down coordinates on both axes, kept apart from the pager's private x for the swipe tests.
     */
    private float mDownX;
    private float mDownY;

    public Workspace(Context context) {
        super(context);
        // The effect is fetched once, so a later change of setting does not reach an existing
        // workspace.
        mPageEffect = PageEffectSettings.getInstance(false).getEffect(context);
    }

    /** Snaps to the page of this screen (screen ids are page indices), then runs onSnapped. */
    public void snapToScreenId(Runnable onSnapped, long screenId) {
        // The cast keeps only the low 32 bits of the id.
        snapToPage((int) screenId, onSnapped);
    }

    /** A swipe down is the workspace's too, over the items as well. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        // Example: slop 24, down at (100,100) and a move to (110,160). The drop of 60 beats
        // max(24, 10), so the gesture is intercepted even though the sideways move stays under the
        // slop.
        return super.onInterceptTouchEvent(ev) || isSwipeDown(ev);
    }

    /** When the finger lifts, a swipe down opens the notification centre, and a swipe right on the first page shows the sidebar. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // The cast fails with ClassCastException unless the context is a Launcher.
            Launcher launcher = (Launcher) getContext();
            if (isSwipeDown(ev)) {
                launcher.mNotificationCenter.setOpen(true);
            } else if (getScrollX() <= 0 && isSwipe(ev.getX() - mDownX, ev.getY() - mDownY)) {
                launcher.mSidebar.show();
            }
        }
        // The pager still handles every event, so dragging and snapping happen alongside these
        // gestures.
        return super.onTouchEvent(ev);
    }

    private boolean isSwipeDown(MotionEvent ev) {
        // The axes are passed swapped here, so vertical movement is the along-direction.
        return isSwipe(ev.getY() - mDownY, ev.getX() - mDownX);
    }

    /** Whether the finger went further than the slop along the direction than across it. */
    private boolean isSwipe(float along, float across) {
        // Strictly greater. Example: slop 24, along 40 and across 30 is a swipe; along 20 and
        // across 5 is not, since 20 does not exceed 24.
        return along > Math.max(mTouchSlop, Math.abs(across));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // l is the new scrollX, and the effect receives the whole pager after the base class has
        // recorded the change.
        mPageEffect.transformPage(this, l);
    }
}
