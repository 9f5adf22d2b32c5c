package unnamed;

/** Stand-in for the fragment library's platform transition support. */
public class TransitionCompat {
}
