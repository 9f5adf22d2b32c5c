package unnamed;

/** The event callback of one request's ad. */
public class RequestShowCallback {
    public final AdRequest request;

    public RequestShowCallback(AdRequest request) {
        this.request = request;
    }
}
