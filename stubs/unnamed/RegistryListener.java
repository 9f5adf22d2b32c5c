package unnamed;

/** Stand-in for a listener of a library's ListenerRegistry (library unknown). */
public interface RegistryListener {
}
