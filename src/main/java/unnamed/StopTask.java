/*
 * Element of type "stop" with no child items; it ignores nodes given to accept and holds a
 * nullable cachedValue.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StopTask extends BaseElement implements ElementContainer {
    public Float cachedValue;

    @Override
    public final void accept(ElementNode node) {}

    @Override
    public final String getType() {
        return "stop";
    }

    @Override
    public final List getItems() {
        return Collections.EMPTY_LIST;
    }
}
