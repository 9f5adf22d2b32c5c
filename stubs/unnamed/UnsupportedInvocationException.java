package unnamed;

/** Stand-in for a merged library exception; kind 0 says the call is not supported. */
public final class UnsupportedInvocationException extends UnsupportedOperationException {
    public UnsupportedInvocationException(int kind) {
        super("Unsupported call, kind " + kind);
    }
}
