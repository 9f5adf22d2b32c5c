package unnamed;

import java.util.concurrent.Executors;

/** Stand-in for datatransport's executor factory: one background thread. */
public final class ConfigValidatorsFactory implements ValueSupplier {
    public static final ConfigValidatorsFactory INSTANCE = new ConfigValidatorsFactory();

    @Override
    public Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
