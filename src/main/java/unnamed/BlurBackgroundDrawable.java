/*
 * A ColorDrawable that mirrors its colour in currentColor and tells an optional listener on every
 * setColor call.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

/** The translucent colour behind a blurred panel; it tells its listener when the colour changes. */
public class BlurBackgroundDrawable extends ColorDrawable {
    public interface ColorListener {
        void onBlurColorChanged(int color);
    }

    public ColorListener listener;
    public int currentColor;

    public BlurBackgroundDrawable(int color) {
        super(color);
        // The constructor sets currentColor directly, so the listener is not told about the first
        // colour.
        currentColor = color;
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        currentColor = color;
        // The listener is told even when the new colour equals the old one; a null listener is
        // skipped.
        if (listener != null) {
            listener.onBlurColorChanged(color);
        }
    }
}
