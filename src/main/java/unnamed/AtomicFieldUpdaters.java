/*
 * Implements the AtomicHelper operations with AtomicReferenceFieldUpdater instances given at
 * construction: thread and next updaters for waiter nodes, and prev, state and result updaters for
 * future state. The lazySet methods write a node field with an ordered store. The cas methods
 * replace a field only while it still holds the expected reference and report whether they did.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends AtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater prevUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;

    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater prevUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater resultUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.prevUpdater = prevUpdater;
        this.stateUpdater = stateUpdater;
        this.resultUpdater = resultUpdater;
    }

    @Override
    public final void lazySetNext(WaiterNode node, WaiterNode next) {
        // lazySet is an ordered store that other threads may see later than they would see a
        // volatile write.
        this.nextUpdater.lazySet(node, next);
    }

    @Override
    public final void lazySetThread(WaiterNode node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }

    @Override
    public final boolean casState(FutureState future, ListenerNode expect, ListenerNode update) {
        AtomicReferenceFieldUpdater updater;
        // After a failed swap the field is read again; if it still holds expect the swap is
        // retried, so false comes back only once another value has been seen. casResult and
        // casPrev use the same loop.
        do {
            updater = this.stateUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casResult(FutureState future, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.resultUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casPrev(FutureState future, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.prevUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }
}
