package ads_mobile_sdk;

/** Stand-in for an input value of an ads SDK task (the ads SDK is not rebuilt). */
public class x7 {
    public final Object value;

    public x7(Object value) {
        this.value = value;
    }
}
