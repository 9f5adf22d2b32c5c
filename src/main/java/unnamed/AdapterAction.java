/*
 * Pairs a kind number with the source object it refers to; both are fixed at construction.
 */
package unnamed;

/** The source an adapter of kind 1 or 2 keeps: its panel (5) or its search page (6). */
public final class AdapterAction {
    public final int kind;
    public final Object target;

    public AdapterAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
