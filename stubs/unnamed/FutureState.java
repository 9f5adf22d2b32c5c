package unnamed;

/** Stand-in for the state of Guava's AbstractFuture: its listeners, its result and its waiters, updated atomically. */
public class FutureState {
    public volatile ListenerNode state;
    public volatile Object result;
    public volatile WaiterNode prev;
}
