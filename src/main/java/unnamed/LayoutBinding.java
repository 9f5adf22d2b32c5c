/*
 * Base for layout bindings; keeps the inflated root view for callers.
 */
package unnamed;

import android.view.View;

/** The views of an inflated layout, looked up once. */
public abstract class LayoutBinding {
    /**
     * Fixed at construction, so getRoot returns the same view every time.
     */
    private final View root;

    protected LayoutBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
