/*
 * Places each child as a page the full size of the view, side by side along x at multiples of the
 * width, and moves between pages by changing scrollX. Interception claims a gesture once the
 * finger has moved sideways past the touch slop since ACTION_DOWN. onTouchEvent then scrolls by
 * each move's delta, and on up or cancel it rounds scrollX to the nearest page and animates there.
 * getScrollProgress turns a scroll position into a page's signed offset, which page effects can
 * read.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/** Full-size pages side by side; a sideways drag scrolls them and the nearest page snaps in. */
public class PagedView extends ViewGroup {
    /**
     * Touch slop in pixels, also used by subclasses for their own swipe tests.
     */
    protected final int mTouchSlop;
    /**
     * The x at ACTION_DOWN, measured against the slop to decide interception.
     */
    private float mDownX;
    /**
     * The x of the last event seen, so each move scrolls by the distance since then.
     */
    private float mLastX;

    public PagedView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    /** The pages sit side by side. */
    public boolean getVertical() {
        return false;
    }

    /**
     * How far the page is from filling the screen at this scroll, from -1 (a page or more to the
     * right) to 1 (a page or more to the left); 0 when it fills the screen.
     */
    public float getScrollProgress(View page, int scroll, int index) {
        // Example: width 1080, scroll 1620, index 1 gives (1620 - 1080) / 1080 = 0.5. The Math.max
        // guard stops a division by zero before the view is measured.
        float progress = (scroll - index * getMeasuredWidth()) / (float) Math.max(1, getMeasuredWidth());
        return Math.max(-1f, Math.min(1f, progress));
    }

    /** Scrolls to the page, then runs onSnapped when there is one. */
    public void snapToPage(int index, Runnable onSnapped) {
        // The animation moves the scrollX property to the page's left edge and does not bound the
        // index, so callers clamp it.
        ObjectAnimator snap = ObjectAnimator.ofInt(this, "scrollX", index * getMeasuredWidth());
        if (onSnapped != null) {
            // ObjectAnimator also calls onAnimationEnd after a cancel, so onSnapped runs even when
            // the snap is interrupted.
            snap.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onSnapped.run();
                }
            });
        }
        snap.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Every page is forced to exactly this view's size, whatever its own layout params
            // say.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Page i spans i*w to (i+1)*w. Example: with w = 1080, page 2 runs from 2160 to 3240.
            getChildAt(i).layout(i * (r - l), 0, (i + 1) * (r - l), b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Both values start at the down point, so the first handled move scrolls by the whole
            // distance covered since the touch began.
            mDownX = mLastX = ev.getX();
        }
        // Only a move past the slop steals the gesture, and from then on events go to
        // onTouchEvent.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX, which shows the next page. The scroll is
                // not bounded while dragging.
                scrollBy((int) (mLastX - ev.getX()), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: width 1080, scrollX 1700 gives 1.57, which rounds to page 2. The clamp
                // keeps the page in 0 to count-1, and it falls to 0 when there are no children.
                int page = Math.round(getScrollX() / (float) Math.max(1, getMeasuredWidth()));
                snapToPage(Math.max(0, Math.min(getChildCount() - 1, page)), null);
                break;
        }
        // Updated after every event, so the next move's delta is measured from here.
        mLastX = ev.getX();
        // Every event is consumed, including a down that no child took.
        return true;
    }
}
