/*
 * A Fragment that builds its view in code: a back button, the recommended wallpapers section and
 * two SectionHolder rows, stacked in a vertical LinearLayout inside a NestedScrollView. Each click
 * goes through ClickDispatcher or ViewClickDispatcher with a kind and either this fragment or its
 * section. showBottomSheet is the static entry point that opens a WallpaperRecommendBottomSheet
 * tagged by section type. onSaveInstanceState writes the scroll offset, and onCreateView ends by
 * passing the saved bundle to a CallbackTask.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;

/** The wallpaper and style picker: a back button, the recommended wallpapers and the sections that open sheets. */
public class ActivityNavigator extends Fragment {
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public NestedScrollView scrollView;
    public WallpaperRecommendSectionView recommendSectionView;
    public Button backButton;
    public SectionHolder wallpaperSection;
    public SectionHolder clockSection;

    /** Shows the sheet of a section kind (0: wallpaper, 3: clock) for the item that the section has selected. */
    public static void showBottomSheet(FragmentManager fragmentManager, int type, Object selection) {
        WallpaperRecommendBottomSheet sheet = new WallpaperRecommendBottomSheet();
        sheet.type = type;
        sheet.selection = selection;
        // The tag ends with the type, e.g. "SectionBottomSheet3" for the clock, so sheets of
        // different sections get different tags.
        sheet.show(fragmentManager, "SectionBottomSheet" + type);
    }

    /** Leaves the picker, as the back key does. */
    public void navigate() {
        // Needs an attached activity, since requireActivity throws IllegalStateException
        // otherwise.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        backButton = new Button(activity);
        backButton.setText("Back");
        recommendSectionView = new WallpaperRecommendSectionView(activity);
        wallpaperSection = new SectionHolder(activity, "Wallpaper", "wallpaper");
        clockSection = new SectionHolder(activity, "Clock", "clock");
        backButton.setOnClickListener(new ClickDispatcher(4, this));
        recommendSectionView.moreButton.setOnClickListener(new ViewClickDispatcher(4, this));
        wallpaperSection.setOnClickListener(new ClickDispatcher(11, wallpaperSection));
        clockSection.setOnClickListener(new ViewClickDispatcher(11, clockSection));
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(backButton);
        content.addView(recommendSectionView);
        content.addView(wallpaperSection);
        content.addView(clockSection);
        scrollView = new NestedScrollView(activity);
        scrollView.addView(content);
        // Runs synchronously, after scrollView exists, with the saved bundle; the bundle is null
        // on first creation.
        new CallbackTask(14, this, savedInstanceState).run();
        return scrollView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Reads scrollView, so onCreateView must have run before this is called.
        outState.putInt("SCROLL_POSITION_Y", scrollView.getScrollY());
    }
}
