package ads_mobile_sdk;

import android.content.Context;

/** Stand-in for an ads SDK class that is handed an ad event or a context (the ads SDK is not rebuilt). */
public class i03 {
    public qh2 event;

    public void b(qh2 event) {
        this.event = event;
    }

    /** The application of the context. */
    public Object b(Context context) {
        return context.getApplicationContext();
    }

    /** Takes the event on the main thread. */
    public void post(qh2 event) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new unnamed.SwitchTask(15, this, event));
    }
}
