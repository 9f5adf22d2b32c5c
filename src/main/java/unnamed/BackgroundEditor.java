/*
 * Owns one Background for its whole life. getBackground returns that same object, so callers edit
 * it in place.
 */
package unnamed;

import com.iconlib.edit.studio.bean.Background;

/** The icon editor's background panel: the background its sliders change. */
public class BackgroundEditor {
    public final Background background = new Background();

    public Background getBackground() {
        return background;
    }
}
