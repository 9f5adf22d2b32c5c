package unnamed;

/** Stand-in for datatransport's creation context: the application context and its clocks. */
public final class CreationContextFactory extends GraphFactory {
    public CreationContextFactory(android.content.Context context, WallClock wallClock, TaskLimit monotonicClock, int kind, boolean unused) {
        super(kind, context, wallClock, monotonicClock);
    }
}
