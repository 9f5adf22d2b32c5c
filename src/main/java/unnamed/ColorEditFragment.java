/*
 * A studio row whose one button, built in code, passes this fragment to ClickDispatcher kind 24.
 * getEditTarget gives the IconConfig being edited.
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

/** The studio's colour row: its button opens the colour sheet on the icon's colour. */
public class ColorEditFragment extends Fragment {

    /**
     * The fragment must be attached, or requireActivity throws; the host must be a MainActivity,
     * or the cast fails.
     */
    public IconConfig getEditTarget() {
        return ((MainActivity) requireActivity()).config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button button = new Button(requireContext());
        button.setText("Colour");
        button.setOnClickListener(new ClickDispatcher(24, this));
        return button;
    }
}
