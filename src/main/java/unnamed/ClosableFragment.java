/*
 * Builds its view in code: a vertical LinearLayout with a TextView showing the "text" argument
 * above a close button. The button's click goes to a kind-25 ViewClickDispatcher that holds this
 * fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** A page of text (argument "text") with a close button that goes back. */
public class ClosableFragment extends Fragment {
    /**
     * Null until onCreateView runs, then the button made there.
     */
    public Button closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        // requireArguments throws if the fragment was made without arguments, and a missing "text"
        // key shows empty text.
        text.setText(requireArguments().getString("text"));
        closeButton = new Button(requireContext());
        closeButton.setText("Close");
        closeButton.setOnClickListener(new ViewClickDispatcher(25, this));
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(text);
        root.addView(closeButton);
        return root;
    }
}
