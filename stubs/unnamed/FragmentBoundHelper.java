package unnamed;

/** Stand-in for a fragment library class bound to its fragment host, with a name. */
public abstract class FragmentBoundHelper {
    public final androidx.fragment.app.o host;
    public final String name;

    public FragmentBoundHelper(androidx.fragment.app.o host, String name) {
        this.host = host;
        this.name = name;
    }
}
