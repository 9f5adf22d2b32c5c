/*
 * Holds a view and a radius. FocusRunnable kind 23 calls apply, which installs an outline provider
 * and turns on clipping.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Rounds a view's corners; target is the TaskPoster that applies it. */
public class CornerShape {
    public final Object target;
    public final View view;
    public final float radius;

    public CornerShape(TaskPoster poster, View view, float radius) {
        this.target = poster;
        this.view = view;
        this.radius = radius;
    }

    /** Clips the view to a rectangle with rounded corners of the radius. */
    public void apply() {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The size is read whenever the outline is computed, so a later resize keeps the
                // shape: a 200 by 100 view with radius 16 gets that rectangle with 16 px corners.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without this the outline only shapes shadows and the content is not clipped.
        view.setClipToOutline(true);
    }
}
