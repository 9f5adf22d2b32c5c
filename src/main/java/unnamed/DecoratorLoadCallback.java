/*
 * A single-method callback; the items come as a raw List.
 */
package unnamed;

import java.util.List;

/** Gets the icon decorators once loaded. */
public interface DecoratorLoadCallback {
    void submitItems(List items);
}
