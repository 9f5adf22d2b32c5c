package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/** Stands in for kotlinx.coroutines' AbstractCoroutine under the name its subclasses use. */
public abstract class BaseJob extends AbstractCoroutine<Object> {
    public BaseJob(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    @Override
    protected void afterCompletion(Object state) {
        resume(state);
    }

    /** Runs once the job has completed, with its final state. */
    public void resume(Object state) {
    }
}
