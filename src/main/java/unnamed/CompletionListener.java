/*
 * A single-method listener that says nothing about how the work ended.
 */
package unnamed;

/** Told when a piece of work has completed. */
public interface CompletionListener {
    void onComplete();
}
