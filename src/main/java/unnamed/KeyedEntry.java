/*
 * Unpacks an android Pair by casting first to a KeyHandle and second to a String name.
 */
package unnamed;

public final class KeyedEntry {
    public final KeyHandle key;
    public final String name;

    public KeyedEntry(android.util.Pair pair) {
        this.key = (KeyHandle) pair.first;
        this.name = (String) pair.second;
    }
}
