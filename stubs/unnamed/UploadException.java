package unnamed;

import org.chromium.net.CronetException;

/** Stand-in for Cronet's failure of a request callback or upload data provider. */
public class UploadException extends CronetException {
    public UploadException(String message, Throwable cause) {
        super(message, cause);
    }
}
