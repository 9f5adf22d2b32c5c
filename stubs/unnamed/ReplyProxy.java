package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Stand-in for androidx.webkit's JavaScriptReplyProxy over its boundary interface. */
public class ReplyProxy {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
