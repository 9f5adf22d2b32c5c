package unnamed;

/** Stand-in for Compose's saveable registry entry, handed back for a registered provider. */
public interface StoreEntry {
}
