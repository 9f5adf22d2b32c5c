/*
 * A single static helper for tinting.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Tints drawables. */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    /** The drawable, tinted with the colour; other users of the same drawable keep theirs. */
    public static Drawable tint(Context context, Drawable drawable, int color) {
        // The mutated drawable is the one tinted, so callers must use the returned drawable;
        // setTint replaces any earlier tint.
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }
}
