package unnamed;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Stand-in for androidx.activity's ActivityResultRegistry: the request code of each registered key and the
 * keys launched. The host that owns the registry does the launch.
 */
public abstract class ResultRegistry {
    public final java.util.LinkedHashMap keyToRequestCode = new java.util.LinkedHashMap();
    public final java.util.ArrayList launchedKeys = new java.util.ArrayList();

    public abstract void onLaunch(int requestCode, ResultContract contract, Object input, ActivityOptionsCompat options);
}
