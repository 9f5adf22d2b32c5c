/*
 * At process start, creates one MultiHolder with kind 8, stores it in MultiHolder.sInstance and
 * adds it to HolderRegistry.holders.
 */
package unnamed;

import android.app.Application;

/** The app's Application: the one under which ads are offered. */
public class AdApplication extends Application {
    /** Plants the log tree that the app's tagged logs (MultiHolder's static calls) are written through. */
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so sInstance is set before activity code
        // can read it.
        MultiHolder.sInstance = new MultiHolder(8);
        HolderRegistry.holders.add(MultiHolder.sInstance);
    }
}
