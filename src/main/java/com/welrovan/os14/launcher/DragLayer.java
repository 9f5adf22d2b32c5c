package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** The launcher's top layer, over the workspace: an open folder and the picture of a dragged item show here. */
public class DragLayer extends FrameLayout {
    /** The picture of the item being dragged, or null. */
    public DragView mDragView;

    public DragLayer(Context context) {
        super(context);
    }

    /** Lifts a picture of the long-pressed item; it follows the finger until the finger lifts. */
    public boolean startDrag(View item) {
        Bitmap picture = Bitmap.createBitmap(Math.max(1, item.getWidth()), Math.max(1, item.getHeight()), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(picture));
        mDragView = new DragView(getContext());
        mDragView.setBackground(new BitmapDrawable(getResources(), picture));
        addView(mDragView, picture.getWidth(), picture.getHeight());
        return true;
    }

    /** A touch on the launcher during a drag: the picture moves with it and goes once the finger lifts. */
    public void onDragTouch(MotionEvent ev) {
        if (mDragView == null) {
            return;
        }
        mDragView.setX(ev.getRawX() - mDragView.getWidth() / 2f);
        mDragView.setY(ev.getRawY() - mDragView.getHeight() / 2f);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mDragView.remove();
            mDragView = null;
        }
    }
}
