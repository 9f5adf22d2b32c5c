/*
 * A single-method callback with no result or error argument.
 */
package unnamed;

/** Told that a task has ended, however it ended. */
public interface DoneCallback {
    void onComplete();
}
