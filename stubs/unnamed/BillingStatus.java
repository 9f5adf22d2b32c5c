package unnamed;

/** Stand-in for Play Billing's result of a request: its response code (0 is OK). */
public final class BillingStatus {
    public final int responseCode;

    public BillingStatus(int responseCode) {
        this.responseCode = responseCode;
    }
}
