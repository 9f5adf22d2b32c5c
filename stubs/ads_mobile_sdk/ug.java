package ads_mobile_sdk;

/** Stand-in for an app open ad of the ads SDK (the ads SDK is not rebuilt). */
public class ug extends FullScreenAd {
}
