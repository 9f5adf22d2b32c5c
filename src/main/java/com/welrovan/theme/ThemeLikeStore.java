/*
 * Stores, per theme name, a like flag and a like count in one private preferences file, with keys
 * formed by appending _count or _liked to the name, so the two values of one theme are independent
 * entries.
 */
package com.welrovan.theme;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's likes of store themes, kept on this device by theme name. */
public final class ThemeLikeStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("theme_likes", Context.MODE_PRIVATE);
    }

    /**
     * Until setLikeCount has stored a value for this name, the caller's defaultCount is returned;
     * for name Ocean the key read is Ocean_count.
     */
    public static int getLikeCount(Context context, int defaultCount, String name) {
        return prefs(context).getInt(name + "_count", defaultCount);
    }

    public static void setLikeCount(Context context, int count, String name) {
        // apply() writes to disk in the background, but the new value is visible to getLikeCount
        // at once.
        prefs(context).edit().putInt(name + "_count", count).apply();
    }

    public static boolean isLiked(Context context, String name) {
        return prefs(context).getBoolean(name + "_liked", false);
    }

    public static void setLiked(Context context, String name, boolean liked) {
        prefs(context).edit().putBoolean(name + "_liked", liked).apply();
    }
}
