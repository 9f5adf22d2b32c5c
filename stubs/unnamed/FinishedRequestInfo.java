package unnamed;

/** Stand-in for Cronet's RequestFinishedInfo, renamed: how a request that ended ended. */
public class FinishedRequestInfo {
    public static final int SUCCEEDED = 0;
    /**
     * Cronet's CANCELED (2) has no constant here.
     */
    public static final int FAILED = 1;

    public final int finishedReason;

    public FinishedRequestInfo(int finishedReason) {
        this.finishedReason = finishedReason;
    }
}
