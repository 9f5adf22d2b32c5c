/*
 * Shared defaults, each wrapped in a ValueHolder: count 4, a size constant, and flag true.
 */
package unnamed;

public abstract class ColorDefaults {
    public static final ValueHolder countDefault = new ValueHolder(4);
    public static final ValueHolder sizeDefault = new ValueHolder(DefaultConstants.DEFAULT_VALUE);
    public static final ValueHolder flagDefault = new ValueHolder(Boolean.TRUE);
}
