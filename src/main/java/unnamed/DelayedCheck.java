/*
 * One method with no arguments; the caller gets no result back.
 */
package unnamed;

/** Asks for a check to run a little later; repeated asks run it once. */
public interface DelayedCheck {
    void scheduleCheck();
}
