package unnamed;

/** Stand-in for androidx.core's ActivityRecreator step, kind 1: marks the token being recreated. */
public final class BiTargetRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BiTargetRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((RecreateLifecycleCallbacks) first).currentlyRecreatingToken = second;
    }
}
