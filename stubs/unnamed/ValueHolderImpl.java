package unnamed;

/** A holder that a suspend block gets as its scope. */
public class ValueHolderImpl extends ValueHolder {
    public ValueHolderImpl(Object value) {
        super(value);
    }

    public Object currentValue() {
        return value;
    }
}
