package unnamed;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

/** Stand-in for androidx.webkit's message port over its boundary interface. */
public class MessagePortImpl extends MessagePort {
    public WebMessagePortBoundaryInterface boundary;
}
