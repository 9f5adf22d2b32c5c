package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Both modes behave identically. Mode is only carried into the copies made by create.
 */
public final class CoroutineInvoker extends ContinuationBase implements Function2 {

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
        int m = this.mode;
        Function1 b = this.block;
        switch (m) {
            case 0: {
                CoroutineInvoker node = new CoroutineInvoker(0, completion, b);
                node.data = value;
                return node;
            }
            default: {
                CoroutineInvoker node = new CoroutineInvoker(1, completion, b);
                node.data = value;
                return node;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int m = this.mode;
        Unit marker = Unit.INSTANCE;
        ValueHolder cs = (ValueHolder) scope;
        Continuation c = (Continuation) completion;
        switch (m) {
            case 0:
                return ((CoroutineInvoker) create(cs, c)).invokeSuspend(marker);
            default:
                return ((CoroutineInvoker) create(cs, c)).invokeSuspend(marker);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int m = this.mode;
        Function1 b = this.block;
        // Rethrows if result carries a failure. Otherwise the block receives the holder's current
        // value.
        ResultKt.throwOnFailure(result);
        ValueHolder cs = (ValueHolder) this.data;
        switch (m) {
            case 0:
                // Null check: a null holder throws here.
                cs.getClass();
                return b.invoke(((ValueHolderImpl) cs).currentValue());
            default:
                cs.getClass();
                return b.invoke(((ValueHolderImpl) cs).currentValue());
        }
    }
}
