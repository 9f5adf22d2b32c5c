package unnamed;

/** Stand-in for Play Billing's listener of a product details query. */
public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingStatus billingResult, ProductDetailsResult result);
}
