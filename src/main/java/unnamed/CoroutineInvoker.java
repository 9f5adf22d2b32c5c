/*
 * Adapts a one-argument function into a two-argument suspend lambda. invoke receives a ValueHolder
 * scope and a continuation, and create builds a fresh instance that copies this one's mode and
 * block and stores the scope in data. invokeSuspend on that fresh instance reads the holder's
 * current value and returns whatever block returns for it. Both modes take identical paths, so
 * mode only carries over into new instances. invokeSuspend relies on data having been set by
 * create, because it casts data back to a ValueHolder.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoroutineInvoker extends ContinuationBase implements Function2 {

    /**
     * Set only by create in the shown code; the instance invoke is called on keeps its own value
     * untouched.
     */
    public Object data;
    public final int mode;
    public final Function1 block;

    public CoroutineInvoker(int mode, Continuation completion, Function1 block) {
        super(2, completion);
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int mode = this.mode;
        Function1 block = this.block;
        switch (mode) {
            case 0: {
                CoroutineInvoker node = new CoroutineInvoker(0, completion, block);
                node.data = value;
                return node;
            }
            default: {
                CoroutineInvoker node = new CoroutineInvoker(1, completion, block);
                node.data = value;
                return node;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int mode = this.mode;
        // Unit is the resume value, so throwOnFailure in invokeSuspend finds no failure and
        // proceeds to block.
        Unit marker = Unit.INSTANCE;
        ValueHolder holder = (ValueHolder) scope;
        Continuation continuation = (Continuation) completion;
        switch (mode) {
            case 0:
                // Never runs block on this instance; it builds a new one bound to holder and
                // continuation and starts it at once.
                return ((CoroutineInvoker) create(holder, continuation)).invokeSuspend(marker);
            default:
                return ((CoroutineInvoker) create(holder, continuation)).invokeSuspend(marker);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Function1 block = this.block;
        // Rethrows when the resumed result is a failure, before data is read.
        ResultKt.throwOnFailure(result);
        ValueHolder holder = (ValueHolder) this.data;
        switch (mode) {
            case 0:
                // getClass() is a null check, so a null holder fails here with
                // NullPointerException.
                holder.getClass();
                // A holder that is not a ValueHolderImpl fails this cast with ClassCastException,
                // so block never runs for it.
                return block.invoke(((ValueHolderImpl) holder).currentValue());
            default:
                holder.getClass();
                return block.invoke(((ValueHolderImpl) holder).currentValue());
        }
    }
}
