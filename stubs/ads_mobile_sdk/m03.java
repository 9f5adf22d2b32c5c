package ads_mobile_sdk;

import android.content.Context;

import java.util.HashMap;

/** Stand-in for an ads SDK class that takes a payment's details (the ads SDK is not rebuilt). */
public class m03 {
    public HashMap payment;

    public void a(HashMap payment, Context context) {
        this.payment = payment;
    }

    /** Takes the payment's details on the main thread. */
    public void post(HashMap payment, Context context) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new unnamed.MultiTask(this, payment, context, 20));
    }
}
