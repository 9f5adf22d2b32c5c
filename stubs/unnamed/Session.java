package unnamed;

/** Stand-in for a library's session, opened by name. */
public interface Session {
}
