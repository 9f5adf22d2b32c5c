/*
 * Keeps the chosen colour in the preferences from AppUtils.getPrefs. Each view creation reloads it
 * under KEY_COLOR and falls back to white. setColor updates both the field and the stored value,
 * so the pick outlives the fragment. The palette view gets the fragment itself.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.liveeffectlib.ui.ColorPickerPalette;

/** Picks the live effect's colour, kept in the app's preferences. */
public class ColorPickerFragment extends Fragment {
    public static final String KEY_COLOR = "live_effect_color";
    public boolean alphaSliderVisible;
    public int color;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        color = AppUtils.getPrefs(requireContext()).getInt(KEY_COLOR, Color.WHITE);
        return new ColorPickerPalette(requireContext(), this);
    }

    public void setColor(int color) {
        this.color = color;
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // requireContext throws if the fragment is detached.
        AppUtils.getPrefs(requireContext()).edit().putInt(KEY_COLOR, color).apply();
    }
}
