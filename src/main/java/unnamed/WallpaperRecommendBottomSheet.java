/*
 * A bottom sheet that shows a single line of text; sectionView or selection must be set before the
 * view is created.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The sheet of a picker section: the recommended wallpapers of sectionView, or a section kind with its selection. */
public class WallpaperRecommendBottomSheet extends BottomSheetDialogFragment {
    public WallpaperRecommendSectionView sectionView;
    public int type;
    public Object selection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        // sectionView wins when set; otherwise selection is shown as text, and a null selection
        // shows the word null.
        text.setText(sectionView != null ? sectionView.title.getText() : String.valueOf(selection));
        return text;
    }
}
