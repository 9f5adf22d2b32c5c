/*
 * Holds one request's fixed placement, type and listener, plus mutable state and timing fields
 * that start at "none", 0 and -1.
 */
package unnamed;

/** One ad request of the ad manager: where the ad shows, its type, and its state ("suc" once filled, "none" once shown). */
public class AdRequest {
    public final String placement;
    public final String adType;
    public AdListener listener;
    public String state = "none";
    public long fillTime;
    public long loadTime = -1L;

    public AdRequest(String placement, String adType, AdListener listener) {
        this.placement = placement;
        this.adType = adType;
        this.listener = listener;
    }
}
