package unnamed;

/** Stands in for Kotlin's Ref.ObjectRef: a holder whose value a lambda reads and replaces. */
public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
