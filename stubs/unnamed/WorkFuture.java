package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for WorkManager's safe future: its result, whether to reschedule the work. */
public class WorkFuture {
    public final ListenableFuture<Boolean> handle;

    public WorkFuture(ListenableFuture<Boolean> handle) {
        this.handle = handle;
    }
}
