package ads_mobile_sdk;

/** Stand-in for a posted task of the ads SDK (the ads SDK is not rebuilt): a() runs it; it counts its runs. */
public class sh3 {
    public int runs;

    public void a() {
        runs++;
    }
}
