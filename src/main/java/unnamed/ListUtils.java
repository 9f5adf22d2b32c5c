package unnamed;

import java.util.List;

public final class ListUtils {
    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}
