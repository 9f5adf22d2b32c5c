package unnamed;

/** Stand-in for datatransport's work initializer factory. */
public final class ProcessorRulesFactory extends GraphFactory {
    public ProcessorRulesFactory(LazyProvider executor, LazyProvider store, TripleFactory workScheduler, LazyProvider guard) {
        super(0, executor, store, workScheduler, guard);
    }
}
