package unnamed;

/** Stand-in for datatransport's event store factory. */
public final class EventStoreFactory extends GraphFactory {
    public EventStoreFactory(int kind, Object schemaManager, LazyProvider packageName, boolean unused) {
        super(kind, schemaManager, packageName);
    }
}
