package unnamed;

/** Stands in for the Kotlin compiler's error helper of suspend blocks resumed out of order. */
public final class ErrorHelper {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
