/*
 * Shows a single button and routes its clicks to ViewClickDispatcher kind 12 together with this
 * fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.welrovan.os14.launcher.R;

/** The live wallpaper's settings: its button picks where the live wallpaper is shown. */
public class WallpaperSettingsFragment extends Fragment {
    public Button optionButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new button on each onCreateView, so optionButton always refers to the current view.
        optionButton = new Button(requireContext());
        optionButton.setText(R.string.live_wallpaper_option_title);
        optionButton.setOnClickListener(new ViewClickDispatcher(12, this));
        return optionButton;
    }
}
