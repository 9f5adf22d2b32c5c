package unnamed;

import android.view.View;

import java.util.ArrayList;

/** Stand-in for the fragment library's transition helpers: the platform transition support. */
public final class TransitionDefaults {
    public static final TransitionCompat DEFAULT = new TransitionCompat();

    private TransitionDefaults() {
    }

    /** Sets the visibility of each view of the list (a transition's views, hidden until it runs). */
    public static void apply(int visibility, ArrayList<View> views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
