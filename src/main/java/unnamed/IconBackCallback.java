/*
 * A single-method callback passed to IconBackResolver.load.
 */
package unnamed;

import java.util.ArrayList;

/** Gets the icon backs once loaded (null when no theme provides them). */
public interface IconBackCallback {
    void onIconBacksLoaded(ArrayList iconBacks);
}
