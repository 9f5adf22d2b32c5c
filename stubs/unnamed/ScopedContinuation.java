package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** Stands in for kotlinx.coroutines' ScopeCoroutine under the names its subclasses use. */
public abstract class ScopedContinuation extends ScopeCoroutine<Object> {
    public final Continuation<Object> continuation;

    public ScopedContinuation(Continuation<Object> continuation, CoroutineContext context) {
        super(context, continuation);
        this.continuation = continuation;
    }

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
