package ads_mobile_sdk;

/** Stand-in for a posted task of the ads SDK (the ads SDK is not rebuilt): b() runs it; it counts its runs. */
public class rj1 {
    public int runs;

    public void b() {
        runs++;
    }
}
