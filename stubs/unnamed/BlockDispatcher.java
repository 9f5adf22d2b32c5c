package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Runs the blocks of ScopedBlockCoroutine in its context (a dispatcher) and returns their result. */
public class BlockDispatcher {
    public final CoroutineContext context;

    public BlockDispatcher(CoroutineContext context) {
        this.context = context;
    }

    /**
     * The block's result, or the suspension marker while it runs elsewhere; continuation is the
     * caller's Continuation (typed Object so that Kotlin callers pass it themselves).
     */
    public Object dispatch(boolean enabled, DispatchedBlock block, Object continuation) {
        return BuildersKt.withContext(context, block, (Continuation<Object>) continuation);
    }
}
