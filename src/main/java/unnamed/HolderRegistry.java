/*
 * One shared static list of MultiHolder instances. Copy-on-write lets it be iterated while other
 * threads add or remove.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The planted log trees (as in Timber) that MultiHolder's static log calls reach. */
public final class HolderRegistry {
    public static final CopyOnWriteArrayList<MultiHolder> holders = new CopyOnWriteArrayList<>();
}
