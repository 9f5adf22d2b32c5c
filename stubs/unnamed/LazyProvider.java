package unnamed;

/** Stand-in for Dagger's double-checked provider: asks its source once and keeps the value. */
public final class LazyProvider implements ValueSupplier {
    private ValueSupplier source;
    private Object value;

    public LazyProvider(ValueSupplier source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        // DoubleCheck also rejects recursion yielding another value.
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
