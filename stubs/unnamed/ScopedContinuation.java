package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Stands in for kotlinx.coroutines' ScopeCoroutine under the names its subclasses use: a coroutine
 * that resumes the wrapped continuation when it completes.
 */
public abstract class ScopedContinuation extends ScopeCoroutine<Object> {
    public final Continuation<Object> continuation;

    public ScopedContinuation(Continuation<Object> continuation, CoroutineContext context) {
        super(context, continuation);
        this.continuation = continuation;
    }

    /** The name that toString shows. */
    public String nameString() {
        return getClass().getSimpleName();
    }

    @Override
    public String nameString$kotlinx_coroutines_core() {
        return nameString();
    }

    public void cancelWith(Throwable cause) {
        cancelCoroutine(cause);
    }
}
