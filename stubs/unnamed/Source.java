package unnamed;

/** Stand-in for a library's value source. */
public interface Source {
}
