package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.PlayBilling;

/** The theme store, opened on a tab. */
public class KKStoreTabHostActivity extends Activity {

    public static void startStore(Context context, String tabName, int tabIndex, boolean newTask) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class)
                .putExtra("tab_name", tabName)
                .putExtra("tab_index", tabIndex);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Whether the user has bought the prime features, which unlock every theme. */
    public static boolean isPrime(Context context) {
        return PlayBilling.isPaid();
    }
}
