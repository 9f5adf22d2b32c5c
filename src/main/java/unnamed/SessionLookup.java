/*
 * A closeable source that opens a Session by name.
 */
package unnamed;

public interface SessionLookup extends AutoCloseable {
    Session openSession(String name);
}
