package unnamed;

/** Stand-in for a listener node of Guava's AbstractFuture. */
public final class ListenerNode {
}
