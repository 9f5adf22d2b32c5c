package unnamed;

/** Stand-in for a library's owner of a resource that a disposable handle releases. */
public interface DisposableOwner {
    void release();
}
