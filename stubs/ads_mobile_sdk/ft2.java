package ads_mobile_sdk;

/** Stand-in for a rewarded ad of the ads SDK (the ads SDK is not rebuilt). */
public class ft2 extends FullScreenAd {
}
