/*
 * Passes its map straight to the superclass constructor and adds nothing.
 */
package unnamed;

import java.util.Map;

public final class MapBackedClass extends ads_mobile_sdk.vh1 {
    public MapBackedClass(Map map) {
        super(map);
    }
}
