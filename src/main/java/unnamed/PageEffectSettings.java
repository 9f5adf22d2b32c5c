/*
 * Two fixed instances, one per prefix, read the user's page transition from the default shared
 * preferences and wrap it in a new PageTransformer on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The page transition that the user picked, for the workspace (false) or the app drawer (true). */
public final class PageEffectSettings {
    /**
     * Built once at class load; the private constructor means getInstance only ever returns these
     * two.
     */
    private static final PageEffectSettings WORKSPACE = new PageEffectSettings("workspace");
    private static final PageEffectSettings DRAWER = new PageEffectSettings("drawer");
    private final String mPrefix;

    private PageEffectSettings(String prefix) {
        mPrefix = prefix;
    }

    public static PageEffectSettings getInstance(boolean drawer) {
        return drawer ? DRAWER : WORKSPACE;
    }

    /** The effect stored under "<prefix>_page_effect" (type) and "<prefix>_page_effect_clockwise". */
    public PageTransitionEffect getEffect(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults are clockwise true and type 0. For the drawer the keys are
        // "drawer_page_effect_clockwise" and "drawer_page_effect".
        return new PageTransformer(prefs.getBoolean(mPrefix + "_page_effect_clockwise", true),
                prefs.getInt(mPrefix + "_page_effect", 0));
    }
}
