package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/** Stands in for kotlinx.coroutines' AbstractCoroutine; resume runs once the job has completed. */
public abstract class BaseJob extends AbstractCoroutine<Object> {
    public BaseJob(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    @Override
    protected void afterCompletion(Object state) {
        resume(state);
    }

    public void resume(Object state) {
    }
}
