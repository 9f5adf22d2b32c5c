package unnamed;

import java.util.concurrent.Executors;

/** Stand-in for datatransport's executor factory: one background thread. */
public final class ExecutorFactory implements ValueSupplier {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();

    @Override
    public Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
