package unnamed;

/**
 * Stand-in for Google Play Billing, which is not rebuilt here: no purchase can be made, so it answers
 * unpaid. Only a test's own call may record a purchase. Every purchase check of the app reads it.
 */
public final class PlayBilling {
    private static boolean paid;

    private PlayBilling() {
    }

    /** True when the user has bought the prime features; false unless a test says otherwise. */
    public static boolean isPaid() {
        return paid;
    }

    /** Asks for the details of the app's products: no billing service is here, so it answers unavailable (3) with none. */
    public static void queryProductDetails(ProductDetailsListener listener) {
        // Answers synchronously on the caller's thread; Play Billing answers asynchronously.
        listener.onProductDetailsResponse(new BillingStatus(3), new ProductDetailsResult(new java.util.ArrayList()));
    }

    /** For tests only. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
