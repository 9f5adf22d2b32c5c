package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Runs a ScopedBlockCoroutine's block in its context; continuation is the caller's. */
public class BlockDispatcher {
    public final CoroutineContext context;

    public BlockDispatcher(CoroutineContext context) {
        this.context = context;
    }

    public Object dispatch(boolean enabled, DispatchedBlock block, Object continuation) {
        return BuildersKt.withContext(context, block, (Continuation<Object>) continuation);
    }
}
