package unnamed;

import com.google.common.primitives.Ints;

import java.util.List;

/** Stand-in for a library's list view of an int array (Guava's). */
public final class IntArrays {
    public static List<Integer> wrap(int[] array) {
        return Ints.asList(array);
    }
}
