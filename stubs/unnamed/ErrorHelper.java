package unnamed;

/** Stands in for the Kotlin compiler's error helper of suspend blocks. */
public final class ErrorHelper {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
