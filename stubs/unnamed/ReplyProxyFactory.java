package unnamed;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Stand-in for androidx.webkit's maker of the reply proxy peer. */
public class ReplyProxyFactory implements Callable<Object> {
    public final int kind;
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxyFactory(int kind, JsReplyProxyBoundaryInterface boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxy(boundary);
    }
}
