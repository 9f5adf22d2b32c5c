/*
 * Logs a JSON write failure with its stack trace instead of rethrowing.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;

/** Reports a value that could not be written as JSON. */
public final class JsonErrors {
    public static void handle(JSONException e) {
        Log.e("JsonErrors", "not written", e);
    }
}
