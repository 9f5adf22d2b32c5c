package unnamed;

/** Stand-in for Cronet's RequestFinishedInfo.Listener, renamed: told of each request that ended. */
public interface RequestObserver {
    void onRequestFinished(FinishedRequestInfo info);
}
