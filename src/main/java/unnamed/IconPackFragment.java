/*
 * A fragment whose whole view is a single button built in code. A click goes to a kind-14
 * ClickDispatcher that holds this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

/** The studio's icon pack row: its button opens the icon pack sheet. */
public class IconPackFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws when the fragment is not attached, which cannot happen during
        // onCreateView.
        Button button = new Button(requireContext());
        button.setText("Icon pack");
        button.setOnClickListener(new ClickDispatcher(14, this));
        return button;
    }
}
