package unnamed;

import android.content.Context;

/** Stand-in for datatransport's instance factory of the application context. */
public final class ContextModule implements ValueSupplier {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
