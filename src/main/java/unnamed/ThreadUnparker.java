package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.EventLoop;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparker extends BaseJob {
    public final Thread thread;
    public final EventLoop continuation;

    public ThreadUnparker(CoroutineContext context, Thread thread, EventLoop continuation) {
        super(context, true);
        this.thread = thread;
        this.continuation = continuation;
    }

    /**
     * Unparks the stored thread only when Intrinsics.areEqual reports that it differs from the
     * caller. Unparking the current thread would leave a permit that makes its next park return at
     * once.
     */
    @Override
    public final void resume(Object state) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        if (!Intrinsics.areEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
