package unnamed;

/** Stand-in for a library's source of locks. */
public interface LockSource {
}
