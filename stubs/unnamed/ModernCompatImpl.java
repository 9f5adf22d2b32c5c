package unnamed;

/** Stand-in for a library's compatibility code for API 28 and up. */
public class ModernCompatImpl {
}
