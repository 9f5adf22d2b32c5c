package unnamed;

/** Stand-in for datatransport's uploader factory: its inputs are set one by one. */
public final class UploaderFactory implements ValueSupplier {
    public Object context, producer, procClient, executor, validators, clock, eventBus;

    @Override
    public Object get() {
        return new GraphFactory(0, context, producer, procClient, executor, validators, clock, eventBus).get();
    }
}
