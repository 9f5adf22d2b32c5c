package unnamed;

/** Stand-in for a library's source of items. */
public interface ItemSource {
}
