/*
 * Holds a context and a ThemeProviderClient. It offers a static parser for a JSON array of names,
 * and a load that queues a kind-26 DispatchTask on TaskExecutor, wrapping an IconBackTask for this
 * resolver and the caller's callback.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/** The icon backs of the applied theme: the names of the pictures drawn behind app icons, as the theme lists them in JSON. */
public class IconBackResolver {
    public final ThemeProviderClient client;
    public final Context context;
    /**
     * Starts as an empty list, not null.
     */
    public ArrayList iconBacks = new ArrayList();

    public IconBackResolver(Context context, ThemeProviderClient client) {
        this.context = context;
        this.client = client;
    }

    /** The names in a JSON array of strings. */
    public static ArrayList parse(String json) throws JSONException {
        // Text that is not a JSON array throws JSONException. For example, ["a","b"] gives a list
        // of a and b, and [] gives an empty list.
        JSONArray array = new JSONArray(json);
        ArrayList names = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            names.add(array.getString(i));
        }
        return names;
    }

    /** Reads the icon backs in the background and hands them to the callback on the main thread. */
    public void load(IconBackCallback callback) {
        // Returns at once; the callback is reached only through the queued task.
        TaskExecutor.execute(new DispatchTask(26, new IconBackTask(this), callback));
    }
}
