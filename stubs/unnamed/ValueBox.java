package unnamed;

/** Stand-in for Glide's holder of the value a rewinder rewinds. */
public class ValueBox {
    public final int kind;
    public final Object value;

    public ValueBox(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
