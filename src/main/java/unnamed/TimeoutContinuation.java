/*
 * Continuation wrapper holding a timeout in milliseconds. Running it as a Runnable calls
 * cancelWith with a TimeoutCancellationException whose message names that timeout, for example
 * "Timed out waiting for 500 ms". Its debug name appends the timeout as "(timeMillis=500)".
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutContinuation extends ScopedContinuation implements Runnable {

    public final long timeoutMillis;

    public TimeoutContinuation(long timeoutMillis, Continuation continuation) {
        super(continuation, continuation.getContext());
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + timeoutMillis + ")";
    }

    @Override
    public final void run() {
        DelayKt.getDelay(continuation.getContext());
        cancelWith(new TimeoutCancellationException("Timed out waiting for " + timeoutMillis + " ms", this));
    }
}
