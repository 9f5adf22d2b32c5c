package unnamed;

/** Stand-in for Tink's primitive constructor: makes a primitive of one class from a key of another, through a factory. */
public final class PrimitiveBinding {
    public final Class keyClass;
    public final Class primitiveClass;
    public final PrimitiveFactory factory;

    public PrimitiveBinding(Class keyClass, Class primitiveClass, PrimitiveFactory factory) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.factory = factory;
    }
}
