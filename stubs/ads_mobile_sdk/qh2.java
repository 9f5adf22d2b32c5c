package ads_mobile_sdk;

/** Stand-in for an ads SDK event (the ads SDK is not rebuilt). */
public class qh2 {
}
