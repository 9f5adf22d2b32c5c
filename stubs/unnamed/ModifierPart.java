package unnamed;

/** Stand-in for Compose's modifier element. */
public interface ModifierPart {
}
