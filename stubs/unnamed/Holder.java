package unnamed;

/** Stand-in for a library's holder of one element, copied whole. */
public abstract class Holder implements Cloneable {
    public HeldElement element;

    /** A copy of this holder that holds the same element. */
    public Object copyHolder() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
