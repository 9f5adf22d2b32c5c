package unnamed;

/** Stand-in for a colour library's pair of ints (a hue and its value). */
public class IntPair {
    public final int first, second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
