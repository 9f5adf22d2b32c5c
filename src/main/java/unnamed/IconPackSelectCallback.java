/*
 * Stores a chosen icon pack's package name under icon_pack in the default shared preferences,
 * using the fragment's context.
 */
package unnamed;

import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

/** Keeps the icon pack picked in the sheet that the fragment opened, for the launcher to apply. */
public class IconPackSelectCallback {
    public final int kind;
    private final Fragment fragment;

    public IconPackSelectCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * requireContext throws if the fragment is detached by the time the choice arrives. The kind
     * field is not read here.
     */
    public void onIconPackSelected(String packageName) {
        PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit().putString("icon_pack", packageName).apply();
    }
}
