package unnamed;

/** Stand-in for androidx.sqlite's open helper: gives the database that sessions wrap. */
public interface SessionProvider {
    Object obtain();

    void close();
}
