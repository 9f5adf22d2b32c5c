package unnamed;

/** Stand-in for datatransport's event store factory. */
public final class EventBusFactory extends GraphFactory {
    public EventBusFactory(int kind, Object schemaManager, LazyProvider packageName, boolean unused) {
        super(kind, schemaManager, packageName);
    }
}
