/*
 * Holds a context and a ThemeProviderClient. Its load queues a kind-25 CallbackTask on
 * TaskExecutor that wraps a DecoratorLoadTask for this manager and the caller's callback. Its JSON
 * parsing reuses IconBackResolver.parse, so decorators and icon backs use one format.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

/** The icon decorators of the applied theme: the marks drawn over app icons, as the theme lists them in JSON. */
public class IconDecoratorManager {
    public final ArrayList decors = new ArrayList();
    public final ThemeProviderClient providerClient;
    public final Context context;

    public IconDecoratorManager(Context context, ThemeProviderClient providerClient) {
        this.context = context;
        this.providerClient = providerClient;
    }

    public static Collection getDecorsListFromJson(String json) throws org.json.JSONException {
        // Same rules as IconBackResolver.parse: a JSON array gives its names, anything else throws
        // JSONException.
        return IconBackResolver.parse(json);
    }

    /** Reads the decorators in the background and hands them to the callback on the main thread. */
    public void load(DecoratorLoadCallback callback) {
        TaskExecutor.execute(new CallbackTask(25, new DecoratorLoadTask(this), callback));
    }
}
