package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Timber's planted trees, which its static log calls reach. */
public final class HolderRegistry {
    public static final CopyOnWriteArrayList<MultiHolder> holders = new CopyOnWriteArrayList<>();
}
