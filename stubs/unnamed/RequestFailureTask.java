package unnamed;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

import java.util.concurrent.Executor;

/** Stand-in for Cronet's asynchronous request callback: it calls the app's callback on the app's executor, then reports the end to the engine. */
public class RequestFailureTask {
    public final UploadRequest request;
    public final RequestCallback callback;
    private final Executor executor;
    public boolean finished;

    public RequestFailureTask(UploadRequest request, RequestCallback callback, Executor executor) {
        this.request = request;
        this.callback = callback;
        this.executor = executor;
    }

    /** Ends the request: it reads nothing more. */
    public void finish() {
        finished = true;
    }

    /** The request failed: the app's callback hears it on the app's executor. */
    public void onFailed(UrlResponseInfo info, CronetException error) {
        executor.execute(new MultiTask(this, info, error, 12));
        request.engine.reportFinished(FinishedRequestInfo.FAILED, executor);
    }

    /** The response was read to its end: the app's callback hears it on the app's executor. */
    public void onSucceeded(UrlResponseInfo info) {
        executor.execute(new CallbackTask(28, this, info));
        request.engine.reportFinished(FinishedRequestInfo.SUCCEEDED, executor);
    }
}
