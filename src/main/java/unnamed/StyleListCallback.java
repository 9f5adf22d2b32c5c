/*
 * The list is raw-typed, so receivers must cast its elements.
 */
package unnamed;

import java.util.ArrayList;

/** Told the free-style styles once they are loaded. */
public interface StyleListCallback {
    void updateStyleList(ArrayList styles);
}
