/*
 * Declares a storability check, a keyed take of restored values, and provider registration under a
 * key.
 */
package unnamed;

public interface LookupService {

    boolean canStore(Object value);

    Object takeRestored(String key);

    StoreEntry addProvider(String key, ValueProvider provider);
}
