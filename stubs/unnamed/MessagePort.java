package unnamed;

/** Stand-in for androidx.webkit's WebMessagePortCompat. */
public abstract class MessagePort {
}
