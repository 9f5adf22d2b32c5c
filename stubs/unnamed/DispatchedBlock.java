package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The block that a BlockDispatcher runs: the action, given the flag. */
public final class DispatchedBlock implements Function2<Object, Object, Object> {
    public final BlockAction action;
    public final boolean enabled;

    public DispatchedBlock(Continuation<Object> completion, BlockAction action, BlockDispatcher dispatcher, boolean enabled) {
        this.action = action;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return action.run(enabled);
    }
}
