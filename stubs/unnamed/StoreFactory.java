package unnamed;

/** Stand-in for datatransport's creation context: the application context and its clocks. */
public final class StoreFactory extends GraphFactory {
    public StoreFactory(android.content.Context context, ConfigValidator wallClock, TaskLimit monotonicClock, int kind, boolean unused) {
        super(kind, context, wallClock, monotonicClock);
    }
}
