/*
 * A single class that serves as both Runnable and ValueSupplier, casting target according to kind.
 */
package unnamed;

/**
 * Runs one of several small tasks picked by kind on target. Kind 23: rounds a view's corners; 27:
 * opens the photo picker for a slot. Kind 22 supplies the package name of a ContextModule's context
 * to datatransport's graph.
 */
public final class FocusRunnable implements Runnable, ValueSupplier {
    public final int kind;
    public final Object target;

    public FocusRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind other than 23 or 27 does nothing in run.
        switch (kind) {
            case 23:
                ((CornerShape) target).apply();
                break;
            case 27:
                ((PhotoPreviewView) target).pickPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * get ignores kind and always casts target to ContextModule, so it works only for objects
     * built with one.
     */
    @Override
    public Object get() {
        return ((ContextModule) target).context.getPackageName();
    }
}
