package unnamed;

/** Stand-in for a library's disposable handle. */
public interface DisposeHandle {
    void dispose();
}
