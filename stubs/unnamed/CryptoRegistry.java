package unnamed;

/**
 * Stand-in for Tink's registry set-up, which key types need before they are built. Tink is not here: it
 * only records that the set-up ran.
 */
public final class CryptoRegistry {
    public static volatile boolean registered;

    public static synchronized void ensureRegistered() {
        registered = true;
    }
}
