package unnamed;

/** Stand-in for datatransport's default scheduler factory. */
public final class DefaultSchedulerFactory extends GraphFactory {
    public DefaultSchedulerFactory(LazyProvider executor, LazyProvider registry, TripleFactory workScheduler, LazyProvider store, LazyProvider guard, int kind) {
        super(kind, executor, registry, workScheduler, store, guard);
    }
}
