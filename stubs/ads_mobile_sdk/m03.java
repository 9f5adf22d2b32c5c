package ads_mobile_sdk;

import android.content.Context;

import java.util.HashMap;

/** Stand-in for an ads SDK class that takes a payment's details (the ads SDK is not rebuilt). */
public class m03 {
    public HashMap payment;

    public void a(HashMap payment, Context context) {
        this.payment = payment;
    }
}
