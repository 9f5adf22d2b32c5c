package unnamed;

/** Stand-in for datatransport's backend registry factory. */
public final class BackendRegistryFactory extends GraphFactory {
    public BackendRegistryFactory(int kind, ContextModule context, Object creationContext, boolean unused) {
        super(kind, context, creationContext);
    }
}
