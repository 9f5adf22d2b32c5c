/*
 * Thin wrapper over SharedPreferences: each putString opens the named private file and writes one
 * string asynchronously with apply.
 */
package unnamed;

import android.content.Context;

/** Strings kept in the app's named preference files. */
public final class PrefsStore {
    private final Context context;

    private PrefsStore(Context context) {
        // Holding the application context means this object keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public static PrefsStore get(Context context) {
        return new PrefsStore(context);
    }

    public void putString(String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
