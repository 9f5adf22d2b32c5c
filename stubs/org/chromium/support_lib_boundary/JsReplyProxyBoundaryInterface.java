package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

/** Stand-in for androidx.webkit's boundary interface of a reply proxy, which keeps one peer object. */
public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creator);
}
