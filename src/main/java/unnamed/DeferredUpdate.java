/*
 * Wraps a Runnable; apply runs it on every call, so applying twice runs the update twice.
 */
package unnamed;

/** An update kept back until it is applied. */
public class DeferredUpdate {
    private final Runnable update;

    public DeferredUpdate(Runnable update) {
        this.update = update;
    }

    public void apply() {
        update.run();
    }
}
