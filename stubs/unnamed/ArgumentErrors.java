package unnamed;

/** Stand-in for a library's outlined null check failure: raises a NullPointerException with the message. */
public final class ArgumentErrors {
    public static void raise(String message) {
        throw new NullPointerException(message);
    }
}
