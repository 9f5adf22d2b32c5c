package unnamed;

/** Stand-in for a library's host of tracked listeners. */
public interface ListenerHost {
}
