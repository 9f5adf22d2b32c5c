/*
 * Builds a vertical layout of two switches in code. Each switch starts from a fresh IconConfig
 * over the app preferences and reports changes to a CheckChangeDispatcher: index 0 for the fill
 * colour and index 1 for the target bit.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.os14.launcher.R;

/** Edits the icon config: the fill-colour switch and the switch for bit 0 of the target mask. */
public class IconEditFragment extends Fragment {
    public SwitchMaterial fillColorSwitch;
    public SwitchMaterial targetSwitch;

    public IconConfig getConfig() {
        // Each call wraps the preferences in a new IconConfig, which holds no state of its own, so
        // every read sees the current stored values.
        return new IconConfig(AppUtils.getPrefs(requireContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        fillColorSwitch = new SwitchMaterial(requireContext());
        fillColorSwitch.setText(R.string.icon_fill_color);
        // The checked state is set before the listener is attached, so this first setChecked fires
        // no change event back into the config.
        fillColorSwitch.setChecked(getConfig().getFillColor());
        fillColorSwitch.setOnCheckedChangeListener(new CheckChangeDispatcher(this, 0));
        targetSwitch = new SwitchMaterial(requireContext());
        targetSwitch.setText(R.string.icon_target_all);
        // Only bit 0 is tested. A target of 1 or 3 (binary 11) checks the switch, while 2 (binary
        // 10) leaves it off.
        targetSwitch.setChecked((getConfig().getTarget() & 1) != 0);
        targetSwitch.setOnCheckedChangeListener(new CheckChangeDispatcher(this, 1));
        root.addView(fillColorSwitch);
        root.addView(targetSwitch);
        return root;
    }
}
