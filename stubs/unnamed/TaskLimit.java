package unnamed;

/** Stand-in for a library's runtime limits, of a kind. */
public class TaskLimit {
    public final int kind;

    public TaskLimit(int kind) {
        this.kind = kind;
    }

    public TaskLimit(int kind, boolean unused) {
        this(kind);
    }
}
