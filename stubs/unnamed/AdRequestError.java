package unnamed;

/** Stand-in for the ads SDK's load error (the ads SDK is not rebuilt): why no ad was filled. */
public class AdRequestError {
    private final String details;

    public AdRequestError(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }
}
