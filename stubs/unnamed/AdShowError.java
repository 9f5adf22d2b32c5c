package unnamed;

/** Stand-in for the ads SDK's show error (the ads SDK is not rebuilt): why an ad could not show. */
public class AdShowError {
    public final String message;

    public AdShowError(String message) {
        this.message = message;
    }
}
