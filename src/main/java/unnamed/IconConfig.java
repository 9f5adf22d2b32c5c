/*
 * Typed getters and setters over two SharedPreferences keys. icon_fill_color defaults to false and
 * icon_target defaults to 0.
 */
package unnamed;

import android.content.SharedPreferences;

/** The icon-shape config, kept in the app's preferences. */
public class IconConfig {
    private final SharedPreferences prefs;

    public IconConfig(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getFillColor() {
        return prefs.getBoolean("icon_fill_color", false);
    }

    public void setFillColor(boolean fillColor) {
        // apply saves to disk in the background, but the in-memory value changes at once, so a
        // following get already sees it.
        prefs.edit().putBoolean("icon_fill_color", fillColor).apply();
    }

    /** A bit mask of the icons the shape applies to. */
    public int getTarget() {
        return prefs.getInt("icon_target", 0);
    }

    public void setTarget(int target) {
        prefs.edit().putInt("icon_target", target).apply();
    }
}
