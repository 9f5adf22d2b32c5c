package unnamed;

/** Stand-in for Compose's measure result. */
public interface LayoutResult {
}
