package unnamed;

import java.util.NoSuchElementException;

/** Stand-in for Kotlin's outlined failure of a random pick: raises NoSuchElementException with the message. */
public final class ElementErrors {
    public static void raise(String message) {
        throw new NoSuchElementException(message);
    }
}
