package com.android.customization.model.color;

import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.android.wallpaper.util.WallpaperColorWrap;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.ColorChangeListener;

/**
 * The colour section: the colour options of two sources, rebuilt when the wallpaper colours or the
 * icon pack change.
 */
public class ColorSectionController {
    public static final MutableLiveData<WallpaperColorWrap> wallpaperColors = new MutableLiveData<>();
    public static final MutableLiveData<String> iconPackName = new MutableLiveData<>();
    public WallpaperColorWrap sWallpaperColorWrap;
    public boolean refresh;
    public final ArrayList<ColorOption> displayedOptions = new ArrayList<>();
    public final ArrayList<ColorOption> allOptions = new ArrayList<>();
    public String primarySource = "home_wallpaper";
    public String secondarySource = "preset";
    public final ArrayAdapter<ColorOption> primaryAdapter;
    public final ArrayAdapter<ColorOption> secondaryAdapter;

    public ColorSectionController(AppCompatActivity activity) {
        primaryAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, displayedOptions);
        secondaryAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, displayedOptions);
        wallpaperColors.observe(activity, new ColorChangeListener(this, 0));
        iconPackName.observe(activity, new ColorChangeListener(this, 1));
    }

    /** Rebuilds the displayed options when a refresh is due. */
    public void updateColors() {
        if (refresh) {
            refresh = false;
            displayedOptions.clear();
            displayedOptions.addAll(buildOptions(primarySource, secondarySource, allOptions, false));
            primaryAdapter.notifyDataSetChanged();
            secondaryAdapter.notifyDataSetChanged();
        }
    }

    /** The options of the two sources, those of the first source first; with all, every other option after them. */
    public Collection<ColorOption> buildOptions(String first, String second, ArrayList<ColorOption> options, boolean all) {
        ArrayList<ColorOption> built = new ArrayList<>();
        for (ColorOption option : options) {
            if (first.equals(option.getSource())) {
                built.add(option);
            }
        }
        for (ColorOption option : options) {
            if (second.equals(option.getSource()) || all && !first.equals(option.getSource())) {
                built.add(option);
            }
        }
        return built;
    }
}
