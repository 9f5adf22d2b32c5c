package unnamed;

import java.util.List;

/** Stand-in for Kotlin's isNullOrEmpty, negated. */
public final class ListChecks {
    public static boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
