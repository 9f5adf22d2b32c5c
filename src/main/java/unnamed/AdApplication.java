package unnamed;

import android.app.Application;

/** The app's Application: the one under which ads are offered. */
public class AdApplication extends Application {
}
