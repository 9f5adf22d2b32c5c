/*
 * A mutable slot for one pending Runnable; nothing here runs or clears it.
 */
package unnamed;

/** Holds work that is to run once. */
public class RunOnceHolder {
    public Runnable pending;
}
