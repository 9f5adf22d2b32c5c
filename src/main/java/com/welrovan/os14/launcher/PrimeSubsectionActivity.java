/*
 * Shows whether the prime features are unlocked, with a close button, and asks the billing helper
 * for product details as soon as the screen is built. The activity registers itself as the
 * helper's listener before the query, and a reply with a non-zero response code adds a note that
 * purchases are unavailable.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BillingHelper;
import unnamed.BillingStatus;
import unnamed.ProductDetailsListener;
import unnamed.ProductDetailsResult;
import unnamed.ViewClickDispatcher;

/** The prime features' purchase page: whether they are unlocked, whether purchases can be made, and a close button. */
public class PrimeSubsectionActivity extends Activity implements ProductDetailsListener {
    public final BillingHelper billing = new BillingHelper();
    public Button closeButton;
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        // The unlock state is read once when the screen is created, and this text is not refreshed
        // later.
        status.setText(LauncherSetting.isPrimeUnlocked(this) ? "Prime features unlocked" : "Prime features locked");
        closeButton = new Button(this);
        closeButton.setText("Close");
        // The click is handled by a ViewClickDispatcher given the code 21 and this activity.
        closeButton.setOnClickListener(new ViewClickDispatcher(21, this));
        LinearLayout root = new LinearLayout(this);
        root.addView(status);
        root.addView(closeButton);
        setContentView(root);
        // The listener is set before the query so that the reply can reach this activity.
        billing.listener = this;
        billing.queryProductDetails();
    }

    @Override
    public void onProductDetailsResponse(BillingStatus result, ProductDetailsResult details) {
        // Any non-zero code counts as unavailable. The details are ignored, and code 0 leaves the
        // text unchanged.
        if (result.responseCode != 0) {
            status.append("\nPurchases are unavailable");
        }
    }
}
