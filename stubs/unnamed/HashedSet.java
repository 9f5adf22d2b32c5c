package unnamed;

/** Stand-in for Guava's ImmutableSet sizing. */
public final class HashedSet {
    /** A power of two that keeps the set's table under 70% full. */
    public static int chooseTableSize(int setSize) {
        // Uncapped here; Guava caps at 1 << 30.
        int size = Integer.highestOneBit(Math.max(setSize, 2) - 1) << 1;
        while (size * 0.7 < setSize) size <<= 1;
        return size;
    }
}
