package unnamed;

/** Stand-in for Cronet's RequestFinishedInfo, renamed: the URL of a request that ended, and how it ended. */
public class FinishedRequestInfo {
    public static final int SUCCEEDED = 0;
    public static final int FAILED = 1;

    public final String url;
    public final int finishedReason;

    public FinishedRequestInfo(String url, int finishedReason) {
        this.url = url;
        this.finishedReason = finishedReason;
    }
}
