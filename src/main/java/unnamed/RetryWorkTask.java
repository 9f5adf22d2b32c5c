/*
 * One Runnable class that dispatches on kind, casting target and argument to the types that kind
 * expects. A mismatched pair throws ClassCastException, and any other kind throws
 * IllegalArgumentException when run.
 */
package unnamed;

/** A task of one of several kinds, on target with an argument. */
public final class RetryWorkTask implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public RetryWorkTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((IconLoadCallback) target).onError((Exception) argument);
                return;
            case 14:
                ((LayeredBitmapView) target).setImage(1, (android.graphics.Bitmap) argument);
                return;
            case 19:
                // WorkManager: work that could not start ends without a reschedule.
                ((WorkerManager) target).runOnExecuted(((WorkSpec) argument).id, false);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
