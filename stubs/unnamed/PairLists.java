package unnamed;

import java.util.Arrays;
import java.util.List;

/** Stand-in for Kotlin's listOf over pairs. */
public final class PairLists {
    public static List<IntPair> of(IntPair[] pairs) {
        return Arrays.asList(pairs);
    }
}
