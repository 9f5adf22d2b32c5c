package unnamed;

import android.content.Intent;

import java.util.List;

/** Where the launcher finds the activities that apps offer. */
public abstract class AppActivitySource {
    /** The activity the intent resolves to, or null when none does. */
    public abstract AppActivityEntry resolveItem(Intent intent, UserSpec user);

    /** The activities the launcher can start. */
    public abstract List queryLauncherItems(UserSpec user);
}
