package androidx.fragment.app;

/** Stand-in for an obfuscated fragment library class that no artifact has: the host of a FragmentBoundHelper. */
public class o {
}
