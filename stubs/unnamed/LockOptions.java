package unnamed;

/** Stand-in for a library's lock options. */
public class LockOptions {
}
