package unnamed;

/** Stand-in for a library's configuration entry. */
public interface ConfigEntry {
}
