package unnamed;

/** Stand-in for a recurrence library's packed instance: year, month, day, hour, minute, second, in that order of bits. */
public final class NumberUtils {
    /** The month (1-12) of a packed instance. */
    public static int toInt(long instance) {
        return (int) (instance >> 22) & 0xf;
    }
}
