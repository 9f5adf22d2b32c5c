package unnamed;

/** Stand-in for a library's resource that can be released. */
public interface ReleasableResource {
    void release();
}
