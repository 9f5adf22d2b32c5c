package com.welrovan.os14.launcher.graphics;

import android.view.SurfaceView;

/** Renders the launcher's preview into a surface for the customization screens, until it is destroyed. */
public class PreviewSurfaceRenderer {
    public final SurfaceView surfaceView;
    public boolean destroyed;

    public PreviewSurfaceRenderer(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void destroy() {
        destroyed = true;
        surfaceView.getHolder().getSurface().release();
    }
}
