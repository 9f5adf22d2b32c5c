/*
 * Holds one shared instance and a static mutable counter common to all callers.
 */
package unnamed;

public final class SharedCounter {

    public static final SharedCounter instance = new SharedCounter();

    public static int counter;
}
