package unnamed;

/** Stand-in for a library's key handle. */
public class KeyHandle {
}
