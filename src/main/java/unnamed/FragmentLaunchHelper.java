/*
 * Passes the fragment host and the name straight to FragmentBoundHelper and adds no behaviour.
 */
package unnamed;

public final class FragmentLaunchHelper
extends FragmentBoundHelper {
    public FragmentLaunchHelper(androidx.fragment.app.o host, String name) {
        super(host, name);
    }
}
