package ads_mobile_sdk;

/** Stand-in for the ads SDK's value types (the ads SDK is not rebuilt). */
public enum tn3 {
    STRING,
    BOOL
}
