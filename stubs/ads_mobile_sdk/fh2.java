package ads_mobile_sdk;

/** Stand-in for a posted task of the ads SDK (the ads SDK is not rebuilt): c() runs it; it counts its runs. */
public class fh2 {
    public int runs;

    public void c() {
        runs++;
    }
}
