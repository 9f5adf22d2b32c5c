package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for Kotlin's toMutableList. */
public final class ListCopies {
    public static <T> ArrayList<T> toMutableList(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
