package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for lifecycle-process's ProcessLifecycleOwner, renamed: TaskRunnable 9, its delayed pause, reads
 * the owner's counters, flags and registry, which the served class keeps private.
 */
public class AppLifecycleTracker implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public int resumedCount;
    public int startedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delayedPause = new TaskRunnable(9, this);

    /** Follows the activities of the application from now on. */
    public void attach(Application application) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /**
     * The stub counts in onActivityStarted and onActivityResumed, which run within the activity's
     * onStart and onResume, whereas lifecycle-process counts after them, in post-started and
     * post-resumed callbacks (through ReportFragment below API 29).
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1 && stopSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++resumedCount == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPause);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (--resumedCount == 0) {
            handler.postDelayed(delayedPause, 700);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
