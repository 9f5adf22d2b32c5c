package unnamed;

import java.util.ArrayList;

/** Stand-in for Compose's pointer input node: the pointers it tracks; it handles changes of those. */
public class PointerNode {
    public final ArrayList<Long> pointerIds = new ArrayList<>();
    public final Modifier modifierNode = new Modifier();
    public boolean cancelled;

    public boolean dispatch(LongKeyMap changes, NodeCoordinates coordinates, EventBundle event, boolean inBounds) {
        for (Long id : pointerIds) if (changes.get(id) != null) return true;
        return false;
    }

    public void dispatchCancel() {
        cancelled = true;
    }

    /**
     * Empty here; Compose removes child nodes whose modifier node is detached.
     */
    public void removeDetachedNodes() {
    }

    /** Stand-in for Compose's Modifier.Node. */
    public static class Modifier {
        public boolean isAttached = true;
    }
}
