package ads_mobile_sdk;

/** Stand-in for an ads SDK class that is handed an ad event (the ads SDK is not rebuilt). */
public class i03 {
    public qh2 event;

    public void b(qh2 event) {
        this.event = event;
    }

    /** Takes the event on the main thread. */
    public void post(qh2 event) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new unnamed.SwitchTask(15, this, event));
    }
}
