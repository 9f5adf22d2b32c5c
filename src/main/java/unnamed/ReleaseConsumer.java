package unnamed;

import java.util.function.Consumer;

/**
 * Consumer that releases each resource it receives.
 */
public final class ReleaseConsumer implements Consumer {

    /**
     * Throws ClassCastException if an element is not a ReleasableResource.
     */
    @Override
    public final void accept(Object resource) {
        ((ReleasableResource) resource).release();
    }
}
