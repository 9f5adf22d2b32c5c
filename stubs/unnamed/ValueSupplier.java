package unnamed;

/** Stand-in for the provider of datatransport's component graph: supplies one value. */
public interface ValueSupplier {
    Object get();
}
