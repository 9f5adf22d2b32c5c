package ads_mobile_sdk;

/** Stand-in for an ads SDK flag definition (the ads SDK is not rebuilt): its key type, value type and default value. */
public final class ek1 {
    public final tn3 keyType;
    public final tn3 valueType;
    public final Object defaultValue;

    public ek1(tn3 keyType, tn3 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
