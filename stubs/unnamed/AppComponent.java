package unnamed;

/** Stand-in for datatransport's runtime component: the graph's providers. */
public final class AppComponent {
    public LazyProvider configValidators, appEventProducer, eventBus, processor;
    public ContextModule contextModule;
    public Object blockingExecutor;
}
