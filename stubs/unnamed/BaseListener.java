package unnamed;

/** Stand-in for a library's listener base. */
public interface BaseListener {
}
