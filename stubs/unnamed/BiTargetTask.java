package unnamed;

import android.app.Application;

/** Stand-in for androidx.core's ActivityRecreator step, kind 2: unregisters the lifecycle check. */
public final class BiTargetTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BiTargetTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((Application) first).unregisterActivityLifecycleCallbacks((RecreateLifecycleCallbacks) second);
    }
}
