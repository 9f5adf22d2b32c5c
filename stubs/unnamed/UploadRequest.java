/*
 * Only logs; Cronet's JavaUrlRequest also fails the request when an app callback throws.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

/** Stand-in for Cronet's Java URL request: active on its engine from start until it ends; it fails through its callback. */
public class UploadRequest {
    public final RequestEngine engine;
    public final RequestFailureTask callbackAsync;

    public UploadRequest(RequestEngine engine, RequestCallback callback, Executor userExecutor) {
        this.engine = engine;
        this.callbackAsync = new RequestFailureTask(this, callback, userExecutor);
        engine.activeRequestCount.incrementAndGet();
    }

    /** The upload failed with that error: the request fails. */
    public void onExecutor(UploadException error) {
        callbackAsync.onFailed(null, error);
    }

    /** A callback of the app threw: it is logged, the request goes on to its end. */
    public static void onCallbackException(UploadRequest request, String method, Exception e) {
        Log.e("JavaUrlRequest", "Exception in " + method + " method", e);
    }
}
