/*
 * Wraps a Runnable that perform runs on the caller's thread, on every call.
 */
package unnamed;

/** An action kept until it is performed. */
public class PendingAction {
    private final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
