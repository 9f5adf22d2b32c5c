package unnamed;

/** Stand-in for a library's compatibility code below API 28. */
public class LegacyCompatImpl {
    public LegacyCompatImpl(int kind) {
    }
}
