/*
 * Fulfils the TrackedListener contract with empty callbacks and a reported size of zero, so
 * attaching it has no effect.
 */
package unnamed;

public final class NoOpListener implements TrackedListener {

    @Override
    public final void onAttach(ListenerHost host) {
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final int getSize() {
        return 0;
    }

    @Override
    public final void onUpdate(int id, long value) {
    }

}
