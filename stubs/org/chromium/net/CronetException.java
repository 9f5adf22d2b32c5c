package org.chromium.net;

import java.io.IOException;

/** Stand-in for Cronet's request failure (Cronet is not served here). */
public class CronetException extends IOException {
    /**
     * Public, on a concrete class, here, whereas Cronet's CronetException is abstract and its
     * constructor protected.
     */
    public CronetException(String message, Throwable cause) {
        super(message, cause);
    }
}
