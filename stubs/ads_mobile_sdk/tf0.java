package ads_mobile_sdk;

/** Stand-in for the ads SDK's host configuration (the ads SDK is not rebuilt). */
public class tf0 {
}
