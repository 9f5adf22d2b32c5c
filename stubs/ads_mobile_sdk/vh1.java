package ads_mobile_sdk;

/** Stand-in for an ads SDK class built on a map (the ads SDK is not rebuilt). */
public class vh1 {
    public final java.util.Map map;

    public vh1(java.util.Map map) {
        this.map = map;
    }
}
