package unnamed;

import android.view.ViewConfiguration;

/** Stand-in for Compose's fling defaults: the platform's scroll friction. */
public final class FlingDefaults {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
}
