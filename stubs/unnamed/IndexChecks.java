package unnamed;

/** Stand-in for Guava's index preconditions. */
public final class IndexChecks {
    /** Throws IndexOutOfBoundsException unless 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") is not within [0, " + size + "]");
        }
    }
}
