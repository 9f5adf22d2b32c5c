package unnamed;

/** The work that a ScopedBlockCoroutine hands to its dispatcher, given the block's flag. */
public interface BlockAction {
    Object run(boolean enabled);
}
