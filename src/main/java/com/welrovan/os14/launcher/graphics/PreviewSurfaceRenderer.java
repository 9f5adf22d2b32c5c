package com.welrovan.os14.launcher.graphics;

import android.os.IBinder;
import android.os.RemoteException;
import android.view.SurfaceView;

import unnamed.ActionRunnable;

/** Renders the launcher's preview into a surface for the customization screens, until it is destroyed. */
public class PreviewSurfaceRenderer {
    public final SurfaceView surfaceView;
    public boolean destroyed;

    /** Renders until host dies; the renderer is then destroyed on the main thread. */
    public PreviewSurfaceRenderer(SurfaceView surfaceView, IBinder host) throws RemoteException {
        this.surfaceView = surfaceView;
        host.linkToDeath(() -> surfaceView.post(new ActionRunnable(20, this)), 0);
    }

    public void destroy() {
        destroyed = true;
        surfaceView.getHolder().getSurface().release();
    }
}
