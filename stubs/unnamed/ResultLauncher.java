package unnamed;

import androidx.core.app.ActivityOptionsCompat;

/** Stand-in for androidx.activity's ActivityResultLauncher: launches the registered request with an input. */
public abstract class ResultLauncher {
    public abstract void launch(Object input, ActivityOptionsCompat options);
}
