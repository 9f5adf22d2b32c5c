/*
 * A plain view that DragLayer gives the dragged item's picture as its background. remove posts a
 * task to the view's own queue, and cleanUp detaches the view from its parent.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ActionRunnable;

/** The picture of an item that follows the finger while it is dragged. */
public class DragView extends View {
    public DragView(Context context) {
        super(context);
    }

    /** Ends the drag: the view is taken off the screen once the current frame is done. */
    public void remove() {
        post(new ActionRunnable(19, this));
    }

    /** Takes the view off the screen once the drag is over. */
    public static void cleanUp(DragView view) {
        // Does nothing when the view has no ViewGroup parent, as once it is already detached.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
