package ads_mobile_sdk;

/** Stand-in for a rewarded interstitial ad of the ads SDK (the ads SDK is not rebuilt). */
public class cf1 extends FullScreenAd {
}
