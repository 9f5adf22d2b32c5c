package unnamed;

/** Stand-in for Compose's provider of a value to save. */
public interface ValueProvider {
}
