/*
 * The studio's fill row is built in code; its button hands this fragment to ClickDispatcher kind
 * 26, and getEditTarget yields the IconConfig being edited.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.IconConfig;

/** The studio's fill row: its button opens the colour sheet on the icon's fill. */
public class FillEditFragment extends Fragment {

    /**
     * Needs an attached fragment whose activity is a MainActivity, or requireActivity or the cast
     * throws.
     */
    public IconConfig getEditTarget() {
        return ((MainActivity) requireActivity()).config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button button = new Button(requireContext());
        button.setText("Fill");
        button.setOnClickListener(new ClickDispatcher(26, this));
        return button;
    }
}
