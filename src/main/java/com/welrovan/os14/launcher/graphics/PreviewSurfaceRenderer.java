/*
 * Ties a surface view and a new PreviewContext to a host binder. The constructor links to the
 * binder's death so that an ActionRunnable is posted to the main looper when the host dies.
 * destroy sets the flag at once and posts a TaskRunnable carrying the preview context to the same
 * looper.
 */
package com.welrovan.os14.launcher.graphics;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.SurfaceView;

import unnamed.ActionRunnable;
import unnamed.TaskRunnable;

/** Renders the launcher's preview into a surface for the customization screens, until it is destroyed; its preview context then closes. */
public class PreviewSurfaceRenderer {
    public final SurfaceView surfaceView;
    public boolean destroyed;
    public final PreviewContext previewContext;
    /**
     * A main-looper handler, so posted work runs on the main thread whichever thread posts it.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Renders until host dies; the renderer is then destroyed on the main thread. */
    public PreviewSurfaceRenderer(SurfaceView surfaceView, IBinder host) throws RemoteException {
        this.surfaceView = surfaceView;
        previewContext = new PreviewContext(surfaceView.getContext());
        // linkToDeath throws RemoteException when the host is already dead, so no renderer is
        // built. Death notices arrive on a binder thread, hence the post.
        host.linkToDeath(() -> main.post(new ActionRunnable(20, this)), 0);
    }

    public void destroy() {
        destroyed = true;
        // The flag changes right away, while the work on the context runs later on the main
        // thread.
        main.post(new TaskRunnable(8, previewContext));
    }
}
