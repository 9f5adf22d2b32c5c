package unnamed;

/** Stand-in for a library's compatibility code below API 28. */
public class LegacyCompatImpl {
    public final int kind;

    public LegacyCompatImpl(int kind) {
        this.kind = kind;
    }
}
