package unnamed;

/** The work of a ScopedBlockCoroutine, given its flag. */
public interface BlockAction {
    Object run(boolean enabled);
}
