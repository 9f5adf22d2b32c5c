package unnamed;

/** Stand-in for a library's source of items by index. */
public interface IndexedSource {
    ItemSource get(int index);
}
