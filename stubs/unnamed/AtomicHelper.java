package unnamed;

/** Stand-in for the atomic helper of Guava's AbstractFuture: the atomic operations on a future and its waiter nodes. */
public abstract class AtomicHelper {
    public abstract void lazySetThread(WaiterNode node, Thread thread);

    public abstract void lazySetNext(WaiterNode node, WaiterNode next);

    public abstract boolean casState(FutureState future, ListenerNode expect, ListenerNode update);

    public abstract boolean casResult(FutureState future, Object expect, Object update);

    public abstract boolean casPrev(FutureState future, WaiterNode expect, WaiterNode update);
}
