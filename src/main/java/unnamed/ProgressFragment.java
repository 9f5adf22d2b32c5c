/*
 * Builds its view in code: an image above a save button, with the picture Uri taken from the host
 * activity's intent data. onCreateView launches a lifecycle-scoped coroutine of kind 1 that brings
 * the picture into the image. The button's export launches one of kind 2 on the IO dispatcher,
 * which gets the output file, a cache file, a progress dialog and the message naming the output
 * path. Both coroutines belong to the fragment's lifecycle scope.
 */
package unnamed;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.welrovan.os14.launcher.R;

import java.io.File;

import kotlinx.coroutines.Dispatchers;

/** The picture the screen was started with (its intent's data): shown, and saved to the app's pictures behind a progress dialog. */
public class ProgressFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri picture = requireActivity().getIntent().getData();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(requireContext());
        Button save = new Button(requireContext());
        save.setText(R.string.picture_save);
        // With no intent data the button stays disabled, so user clicks never reach export with a
        // null Uri.
        save.setEnabled(picture != null);
        save.setOnClickListener(v -> export(picture));
        // The image takes the full width and a fixed height of 400; addView takes these as raw
        // pixels, not dp.
        root.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, 400);
        root.addView(save);
        // name stays null without a picture, and String.valueOf then turns the null Uri into the
        // text "null" for the key argument.
        String name = picture == null ? null : picture.getLastPathSegment();
        CoroutineBuilders.INSTANCE.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new WallpaperLoadCoroutine(new ImageLoadHelper(), picture, image, String.valueOf(picture), null, name, null, 1), 3);
        return root;
    }

    private void export(Uri picture) {
        // The output keeps the uri's last path segment as its file name, so two pictures with the
        // same last segment write to the same file.
        String name = picture.getLastPathSegment();
        File output = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        // The dialog is shown here on the main thread before the coroutine starts, and is handed
        // to the coroutine together with the saved message.
        ProgressDialog dialog = ProgressDialog.show(requireContext(), null, getString(R.string.picture_saving));
        CoroutineBuilders.INSTANCE.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), null,
                new WallpaperLoadCoroutine(output, this, new ExportSource(picture), new File(requireContext().getCacheDir(), name),
                        dialog, getString(R.string.picture_saved, output.getPath()), null, 2), 3);
    }
}
