package unnamed;

/** Stand-in for a library's pair of view tag keys: the one stamped with the time and the one cleared (-1: none). */
public class ViewTagKeys {
    public final int timestampKey;
    public final int clearKey;

    public ViewTagKeys(int timestampKey, int clearKey) {
        this.timestampKey = timestampKey;
        this.clearKey = clearKey;
    }
}
