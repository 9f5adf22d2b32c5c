package unnamed;

/** Stand-in for Tink's key type description: the type URL, the primitive it makes and the kind of key material. */
public final class KeyTypeDescriptor {
    public final String typeUrl;
    public final Class primitiveClass;
    public final KeyMaterialKind materialKind;

    public KeyTypeDescriptor(String typeUrl, Class primitiveClass, KeyMaterialKind materialKind) {
        this.typeUrl = typeUrl;
        this.primitiveClass = primitiveClass;
        this.materialKind = materialKind;
    }
}
