package unnamed;

/** Stand-in for androidx.sqlite's connection over an opened database. */
public class WrappedSession implements Session {
    public final Object database;

    public WrappedSession(Object database) {
        this.database = database;
    }
}
