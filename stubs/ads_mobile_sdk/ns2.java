package ads_mobile_sdk;

/** Stand-in for an interstitial ad of the ads SDK (the ads SDK is not rebuilt). */
public class ns2 extends FullScreenAd {
}
