package unnamed;

import java.util.Iterator;

/** Stand-in for a library's outlined error: an element was found where none was expected. */
public final class IterationErrors {
    public static IllegalStateException unexpected(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
