/*
 * Callback handing a replacement list to its receiver, element type unchecked.
 */
package unnamed;

import java.util.ArrayList;

/** Takes a new list of items. */
public interface ItemsListener {
    void onItemsChanged(ArrayList<?> list);
}
