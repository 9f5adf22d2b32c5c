package unnamed;

public final class FragmentLaunchHelper
extends FragmentBoundHelper {
    /**
     * Adds nothing; the host and name go straight to FragmentBoundHelper.
     */
    public FragmentLaunchHelper(androidx.fragment.app.o host, String string2) {
        super(host, string2);
    }
}
