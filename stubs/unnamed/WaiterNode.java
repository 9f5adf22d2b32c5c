package unnamed;

/** Stand-in for a waiter node of Guava's AbstractFuture: a thread waiting on the future, and the next waiter. */
public final class WaiterNode {
    /**
     * Starts null, since there is no constructor; Guava's Waiter stores the calling thread.
     */
    public volatile Thread thread;
    public volatile WaiterNode next;
}
