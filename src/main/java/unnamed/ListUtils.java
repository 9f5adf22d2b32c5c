/*
 * List helpers that accept null.
 */
package unnamed;

import java.util.List;

public final class ListUtils {
    public static boolean isNotEmpty(List list) {
        // A null list counts as empty.
        return list != null && !list.isEmpty();
    }

    /** The first count items of the list, or all when it has fewer. */
    public static <T> List<T> takeItems(int count, List<T> list) {
        // Delegates to Kotlin's take, which returns a new list and throws IllegalArgumentException
        // for a negative count.
        return kotlin.collections.CollectionsKt.take(list, count);
    }
}
