/*
 * Base class of the colour options: packages names the overlays an option applies, while source,
 * index and style place the option in the lists and label it. getJsonPackages turns the map into
 * JSON, and setPrimeTag locks the option against the payment state at the time of the call.
 */
package com.android.customization.model.color;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.PlayBilling;

/** A colour choice of the colour screen. */
public abstract class ColorOption {
    /** The theme overlay packages by category ("android.theme.customization.system_palette", ...). */
    public final Map<String, String> packages = new HashMap<>();
    /** Where the option comes from: "preset", "home_wallpaper" or "lock_wallpaper". */
    public String source;
    public int index;
    public Object style = "TONAL_SPOT";

    /** The packages as JSON, with the time of applying when withTimestamp is true. */
    public JSONObject getJsonPackages(boolean withTimestamp) throws JSONException {
        // Built afresh from packages on each call, so the timestamp, in milliseconds, goes only
        // into the returned object.
        JSONObject json = new JSONObject(packages);
        if (withTimestamp) {
            json.put("_applied_timestamp", System.currentTimeMillis());
        }
        return json;
    }

    public String getSource() {
        return source;
    }

    public int getIndex() {
        return index;
    }

    public Object getStyle() {
        return style;
    }

    /** As a list row shows it: its style and number. */
    @Override
    public String toString() {
        // index counts from 0 but is shown from 1, so style "VIBRANT" with index 2 reads "VIBRANT
        // 3".
        return style + " " + (index + 1);
    }

    /** Prime-only: locked unless the prime features are bought. */
    public boolean primeTag;

    public void setPrimeTag(boolean prime) {
        // The payment state is read only here, so the lock stays as set until setPrimeTag is
        // called again.
        primeTag = prime && !PlayBilling.isPaid();
    }
}
