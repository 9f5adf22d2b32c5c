/*
 * Keeps every loaded colour option in allOptions and shows a chosen subset through
 * displayedOptions, the list both ArrayAdapters wrap. Changes to the static wallpaperColors and
 * iconPackName LiveData reach each section through ColorChangeListener observers tied to the
 * activity. When refresh is set, updateColors rebuilds displayedOptions from the two sources.
 * loadOptions decodes the home wallpaper, publishes its colours and launches a
 * WallpaperLoadCoroutine, while the load methods refill loadedOptions. The context must be the
 * AppCompatActivity given to the constructor, because loadOptions casts it to LifecycleOwner.
 */
package com.android.customization.model.color;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.widget.SeparatedTabLayout;

import com.android.wallpaper.util.WallpaperColorWrap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

import unnamed.BundleColorOption;
import unnamed.ColorCallback;
import unnamed.ColorChangeListener;
import unnamed.ColorConfigRecord;
import unnamed.ColorPickerOption;
import unnamed.ColorSectionOwner;
import unnamed.CoroutineBuilders;
import unnamed.DatabaseQueryFunction;
import unnamed.IconPackManager;
import unnamed.IconPackTask;
import unnamed.MultiRoleWrapper;
import unnamed.MultiTask;
import unnamed.PresetColorOption;
import unnamed.WallpaperLoadCoroutine;

import kotlin.collections.CollectionsKt;

/**
 * The colour section: the colour options of two sources, rebuilt when the wallpaper colours or the
 * icon pack change: the preset, bundle and custom lists that the displayed options are built from,
 * and the tabs and pages showing them.
 */
public class ColorSectionController {
    /**
     * These are static, so every section in the process shares the last published colours and icon
     * pack name, and setValue must run on the main thread.
     */
    public static final MutableLiveData<WallpaperColorWrap> wallpaperColors = new MutableLiveData<>();
    public static final MutableLiveData<String> iconPackName = new MutableLiveData<>();
    public WallpaperColorWrap homeWallpaperColors;
    public boolean refresh;
    /**
     * Both adapters wrap this very list, so what they show is whatever is changed in it in place,
     * followed by notifyDataSetChanged.
     */
    public final ArrayList<ColorOption> displayedOptions = new ArrayList<>();
    public final ArrayList<ColorOption> allOptions = new ArrayList<>();
    public String primarySource = "home_wallpaper";
    public String secondarySource = "preset";
    public final ArrayAdapter<ColorOption> primaryAdapter;
    public final ArrayAdapter<ColorOption> secondaryAdapter;
    public final Context context;
    /** Modes: two pagers, tabs by category, no tabs; apply the first option once; secondary accents. */
    public boolean twoPagers, categoryTabs, noTabs, applyFirstLoaded, secondaryAccentColorEnabled;
    public List presetList = new ArrayList(), bundleList = new ArrayList(), customList = new ArrayList();
    /** Custom options by category, the categories' titles and tab positions. */
    public final HashMap<String, List> customByCategory = new HashMap<>();
    public final List<CharSequence> categoryTitles = new ArrayList<>();
    public final ArrayList<Integer> tabPositions = new ArrayList<>();
    public final HashSet<Object> J = new HashSet<>();
    public final ColorPickerOption pickerOption = new ColorPickerOption();
    public SeparatedTabLayout primaryTabs, secondaryTabs;
    public ViewPager2 primaryPager, secondaryPager;
    /** The page of the applied option, when known. */
    public Optional<Integer> appliedPage = Optional.empty();
    public TextView countText;

    public ColorSectionController(AppCompatActivity activity) {
        context = activity;
        // The observers are bound to the activity's lifecycle, so they get changes only while it
        // is started and are removed when it is destroyed.
        primaryAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, displayedOptions);
        secondaryAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, displayedOptions);
        wallpaperColors.observe(activity, new ColorChangeListener(this, 0));
        iconPackName.observe(activity, new ColorChangeListener(this, 1));
        applyFirstLoaded = noColorApplied(activity);
    }

    /** Whether the customisation provider holds no applied colour yet: then the first option loaded is applied. */
    private static boolean noColorApplied(Context context) {
        ColorConfigRecord record = IconPackManager.get(context).configRecord;
        // Without a provider in the config record the answer is false, so nothing is applied
        // automatically.
        if (record.provider == null) {
            return false;
        }
        try (Cursor cursor = context.getContentResolver().query(record.uriFor("color_cfg"), null, null, null, null)) {
            // moveToFirst must succeed before column 0 can be read, so a null or empty cursor
            // gives false. The result is true only when the first row's first column is null.
            // Try-with-resources closes the cursor and skips a null one.
            return cursor != null && cursor.moveToFirst() && cursor.isNull(0);
        }
    }

    /** Rebuilds the displayed options when a refresh is due. */
    public void updateColors() {
        // Clearing the flag first means one request causes exactly one rebuild, and without a
        // request the adapters are not notified.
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
        // Two passes keep each source's options in their original order. For example, options
        // [preset p1, home h1, lock l1, preset p2] with first "home_wallpaper" and second "preset"
        // give [h1, p1, p2]; with all set they give [h1, p1, l1, p2]. If first and second are the
        // same string, those options are added in both passes.
        ArrayList<ColorOption> built = new ArrayList<>();
        for (ColorOption option : options) {
            if (first.equals(option.getSource())) {
                built.add(option);
            }
        }
        for (ColorOption option : options) {
            // && binds tighter than ||, so with all set an option of any source but first is
            // added, including one whose source is null.
            if (second.equals(option.getSource()) || all && !first.equals(option.getSource())) {
                built.add(option);
            }
        }
        return built;
    }

    public ColorOption applied;

    /** Applies the first of the options, past the picker's placeholder, through the customisation provider, then tells callback. */
    public void applyFirst(ArrayList options, ColorCallback callback) {
        for (Object option : options) {
            // Picker placeholders are skipped, and the first other element must be a ColorOption
            // or the cast throws. With an empty or placeholder-only list, nothing is applied and
            // callback is never passed on.
            if (!(option instanceof ColorPickerOption)) {
                applied = (ColorOption) option;
                new MultiTask(new IconPackTask(context, false), new ArrayList(Collections.singletonList(option)), callback, 1).run();
                return;
            }
        }
    }

    /** The presets, the bundles, then, with secondary accents on, the custom options. */
    public Collection combineOptions(List presets, List bundles, List custom, boolean secondaryAccents) {
        // The presets are copied into a new list, so none of the argument lists is changed.
        ArrayList all = new ArrayList(presets);
        all.addAll(bundles);
        if (secondaryAccents) {
            all.addAll(custom);
        }
        return all;
    }

    /** The options last loaded, by one of the loads below. */
    public List<ColorOption> loadedOptions;
    public WallpaperColorWrap lockWallpaperColors;

    public void loadLockColorOptions(WallpaperColorWrap colors) {
        loadedOptions = wallpaperOptions(colors, "lock_wallpaper");
    }

    public void loadMaterialYouColorOptions() {
        // homeWallpaperColors is null until loadOptions or applyWallpaperColors sets it, and until
        // then this gives an empty list.
        loadedOptions = wallpaperOptions(homeWallpaperColors, "home_wallpaper");
    }

    /** The home wallpaper's options, the presets, then the section's custom options of a plain colour. */
    public void loadTwoBundleColorOptions() {
        // This must run first, because it replaces loadedOptions with the new list that the next
        // two lines append to. With home colours known, the result is four wallpaper options, then
        // four presets, then the filtered ones.
        loadMaterialYouColorOptions();
        loadedOptions.addAll(presetOptions());
        loadedOptions.addAll(CollectionsKt.filter(allOptions, new DatabaseQueryFunction(2)));
    }

    /** Loads the options as the colour engine's flags say and hands them to the option lists. */
    public void loadOptions(ColorSectionOwner owner) {
        // The home wallpaper's colours, which the load takes its options from.
        try (ParcelFileDescriptor file = MultiRoleWrapper.getAppInstance(context).getWallpaperFile(WallpaperManager.FLAG_SYSTEM)) {
            Bitmap wallpaper = file == null ? null : BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
            if (wallpaper != null) {
                // setValue notifies the observers that are active during this call, this section's
                // own observer included.
                wallpaperColors.setValue(new WallpaperColorWrap(WallpaperColors.fromBitmap(wallpaper)));
            }
        } catch (IOException e) {
            Log.e("ColorSectionController", "Can't read the wallpaper", e);
        }
        // This is read after the try, so when the wallpaper could not be read it holds a value
        // published earlier, possibly by another section, or null.
        homeWallpaperColors = wallpaperColors.getValue();
        // The lifecycle scope cancels the coroutine when the activity is destroyed, and the lock
        // colours passed are whatever lockWallpaperColors held at launch.
        CoroutineBuilders.INSTANCE.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context), null, null,
                new WallpaperLoadCoroutine(this, wallpaperColors.getValue(), new MultiRoleWrapper(5, this), owner, lockWallpaperColors, null), 3);
    }

    public void loadColorOptions() {
        loadedOptions = presetOptions();
    }

    public static void applyWallpaperColors(ColorSectionController section, WallpaperColorWrap home, WallpaperColorWrap lock) {
        // This only stores the colours: it neither sets refresh nor reloads, so the next load call
        // is what uses them.
        section.homeWallpaperColors = home;
        section.lockWallpaperColors = lock;
    }

    /** An option of each theme style, drawn from the wallpaper's colours; none without them. */
    private static List<ColorOption> wallpaperOptions(WallpaperColorWrap colors, String source) {
        List<ColorOption> options = new ArrayList<>();
        // Null colours stop the loop before its first pass, giving an empty list. Otherwise one
        // option is made per entry of STYLES; for example, source "lock_wallpaper" gives four
        // options shown as "TONAL_SPOT 1", "VIBRANT 2", "EXPRESSIVE 3" and "SPRITZ 4".
        for (int i = 0; colors != null && i < STYLES.length; i++) {
            options.add(option(new BundleColorOption(), source, i, STYLES[i]));
        }
        return options;
    }

    private static List<ColorOption> presetOptions() {
        List<ColorOption> options = new ArrayList<>();
        for (int i = 0; i < STYLES.length; i++) {
            // This always gives one preset per entry of STYLES, with indexes 0 to 3, whatever the
            // wallpaper.
            options.add(option(new PresetColorOption(), "preset", i, STYLES[0]));
        }
        return options;
    }

    private static final String[] STYLES = {"TONAL_SPOT", "VIBRANT", "EXPRESSIVE", "SPRITZ"};

    private static ColorOption option(ColorOption option, String source, int index, String style) {
        option.source = source;
        option.index = index;
        option.style = style;
        return option;
    }
}
