package unnamed;

/** Stand-in for Compose's measure scope. */
public interface LayoutScope {
}
