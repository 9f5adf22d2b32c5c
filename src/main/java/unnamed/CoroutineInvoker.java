package unnamed;

/**
 * Both modes behave identically. Mode is only carried into the copies made by create.
 */
public final class CoroutineInvoker extends ContinuationBase implements SuspendInvoker {

    public Object data;
    public final int mode;
    public final Function2 block;

    public CoroutineInvoker(int mode, SuspendContinuation completion, Function2 block) {
        super(2, completion);
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation completion) {
        int m = this.mode;
        Function2 b = this.block;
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
        TaskResult marker = TaskResult.INSTANCE;
        ValueHolder cs = (ValueHolder) scope;
        SuspendContinuation c = (SuspendContinuation) completion;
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
        Function2 b = this.block;
        // Rethrows if result carries a failure. Otherwise the block receives the holder's current
        // value.
        ResultUtils.throwOnFailure(result);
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
