package unnamed;

/** Stand-in for Dagger's scoping of a provider to one value. */
public final class SingletonProvider {
    public static LazyProvider of(Object provider) {
        return new LazyProvider((ValueSupplier) provider);
    }
}
