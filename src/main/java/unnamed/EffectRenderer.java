/*
 * Subclasses must implement draw; the pause, resize and release hooks do nothing unless
 * overridden.
 */
package unnamed;

import android.graphics.Canvas;

/** Draws one live effect frame by frame in the live-effect preview. */
public abstract class EffectRenderer {
    public abstract void draw(Canvas canvas);

    public void onPause() {
    }

    public void onSizeChanged(int width, int height) {
    }

    public void release() {
    }
}
