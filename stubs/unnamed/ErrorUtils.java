package unnamed;

/** Stand-in for a library's outlined error: joins the parts into the message of an IllegalStateException. */
public final class ErrorUtils {
    public static void raiseIllegalState(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalStateException(message.toString());
    }
}
