package unnamed;

/** Stand-in for Compose's TextRange, packed as start in the high and end in the low 32 bits. */
public final class TextRangeUtil {
    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }
}
