package unnamed;

import java.util.Arrays;
import java.util.List;

/** Helpers of the library fragments. */
public final class CommonUtils {
    /** The values as an array, sorted ascending. */
    public static int[] toIntArray(List<Integer> values) {
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) array[i] = values.get(i);
        Arrays.sort(array);
        return array;
    }

    public static int binarySearch(int key, int[] array) {
        return Arrays.binarySearch(array, key);
    }

    /** Moves the editor to the anchor's slot plus offset. */
    public static void seekAnchor(SlotEditor editor, NodeAnchor anchor, int offset) {
        editor.current = anchor.location + offset;
    }
}
