/*
 * Both methods take two lists of untyped items.
 */
package unnamed;

import java.util.ArrayList;

/** Takes the items of a feed: first those cached, then those loaded. */
public interface FeedCallback {
    void onCachedItemsLoaded(ArrayList<?> list, ArrayList<?> list1);

    void onItemsLoaded(ArrayList<?> list, ArrayList<?> list1);
}
