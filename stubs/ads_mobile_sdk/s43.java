package ads_mobile_sdk;

/** Stand-in for an ads SDK task that is called with an input (the ads SDK is not rebuilt): b hands back the input's value. */
public class s43 {
    public Object b(x7 input) {
        return input.value;
    }
}
