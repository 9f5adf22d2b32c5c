package unnamed;

/** Stand-in for the fragment library's transition helpers: the platform transition support. */
public final class TransitionDefaults {
    public static final TransitionCompat DEFAULT = new TransitionCompat();

    private TransitionDefaults() {
    }
}
