/*
 * Sets the waiter's frameAvailable flag whenever the SurfaceTexture reports a new frame; nothing
 * here clears it.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameWaiter target;

    public FrameAvailableListener(FrameWaiter target) {
        this.target = target;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        target.frameAvailable.set(true);
    }
}
