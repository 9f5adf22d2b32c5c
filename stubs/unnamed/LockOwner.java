package unnamed;

/** Stand-in for a library's lock: who holds it, and whether it was released. */
public class LockOwner {
    public boolean released;
    public LockOwner holder;
}
