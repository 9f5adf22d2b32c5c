/*
 * Declares a single lookup that maps an item to an integer index.
 */
package unnamed;

public interface ItemIndexer {
    int indexOf(Object item);
}
