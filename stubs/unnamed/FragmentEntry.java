package unnamed;

/** Stand-in for the fragment library's record of a fragment. */
public class FragmentEntry {
}
