package unnamed;

/** Stand-in for datatransport's work initializer factory. */
public final class WorkInitializerFactory extends GraphFactory {
    public WorkInitializerFactory(LazyProvider executor, LazyProvider store, TripleFactory workScheduler, LazyProvider guard) {
        super(0, executor, store, workScheduler, guard);
    }
}
