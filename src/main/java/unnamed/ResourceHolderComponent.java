/*
 * Holds one resource found among this node's ancestors. Each state change looks the resource up
 * again; while active, it releases the old resource and acquires the new one. Detaching releases
 * the resource.
 */
package unnamed;

public final class ResourceHolderComponent extends ComponentBase implements LocalConsumerNode, ObserverNode {
    public HeldResource resource;
    public boolean active;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onDetach() {
        HeldResource current = this.resource;
        if (current != null) {
            current.release();
        }
        // Clearing the field means a later state change finds nothing to release a second time.
        this.resource = null;
    }

    @Override
    public final void onStateChanged() {
        // The traversal visitor stores what it finds into ref. If no ancestor supplies a resource,
        // the value stays null.
        ValueHolder ref = new ValueHolder(null);
        NodeTraversal.visitAncestors(this, new TraversalVisitor(6, ref, this));
        HeldResource loaded = (HeldResource) ref.value;
        // Swap the held resource only while active: release the old one, acquire the new one.
        if (this.active) {
            HeldResource current = this.resource;
            if (current != null) {
                current.release();
            }
            if (loaded != null) {
                loaded.acquire();
            } else {
                loaded = null;
            }
            // If active is false, the lookup result is dropped and the resource held until now
            // stays in place.
            this.resource = loaded;
        }
    }
}
