package unnamed;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

/** Stand-in for Cronet's request callback, as the app gives it. */
public interface RequestCallback {
    void onFailed(UploadRequest request, UrlResponseInfo info, CronetException error);

    /**
     * Empty here; abstract in Cronet.
     */
    default void onSucceeded(UploadRequest request, UrlResponseInfo info) {
    }
}
