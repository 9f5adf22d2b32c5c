package unnamed;

/** Stand-in for a clock of datatransport, of the given kind. */
public final class WallClock {
    public final int kind;

    public WallClock(int kind) {
        this.kind = kind;
    }
}
