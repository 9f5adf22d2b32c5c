/*
 * Holds the last product details list and one listener. queryProductDetails passes this helper to
 * PlayBilling, wrapped in a kind-8 MultiRoleWrapper, as the callback.
 */
package unnamed;

import java.util.ArrayList;

/** The app's Play Billing helper: the product details it last received, and who wants them. */
public class BillingHelper {
    public final ArrayList productDetails = new ArrayList();
    public ProductDetailsListener listener;

    /** Asks Play Billing for the products' details: kept here, then handed to the listener. */
    public void queryProductDetails() {
        PlayBilling.queryProductDetails(new MultiRoleWrapper(8, this));
    }
}
