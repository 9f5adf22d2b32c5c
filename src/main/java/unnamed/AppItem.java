/*
 * Pairs an app's component with a mutable picked flag that starts false.
 */
package unnamed;

import android.content.ComponentName;

/** An app in the app picker, and whether it is picked. */
public class AppItem {
    public final ComponentName componentName;
    public boolean selected;

    public AppItem(ComponentName componentName) {
        this.componentName = componentName;
    }
}
