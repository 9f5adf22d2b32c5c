package com.welrovan.os14.launcher;

import android.content.Context;
import android.widget.FrameLayout;

/** The launcher's top layer, over the workspace: an open folder shows here. */
public class DragLayer extends FrameLayout {
    public DragLayer(Context context) {
        super(context);
    }
}
