package unnamed;

/** A holder that a suspend block receives as its scope and reads through currentValue. */
public class ValueHolderImpl extends ValueHolder {
    public ValueHolderImpl(Object value) {
        super(value);
    }

    public Object currentValue() {
        return value;
    }
}
