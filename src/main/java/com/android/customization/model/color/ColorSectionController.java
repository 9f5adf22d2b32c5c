package com.android.customization.model.color;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.widget.SeparatedTabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

import unnamed.ColorPickerOption;

/**
 * The colour section, under its short names: the options shown (o), built from the preset (i),
 * bundle (j) and custom (k) lists, and the tabs (q, r), pages (m, n) and lists (g, h) showing them.
 */
public class ColorSectionController {
    public final Context l;
    /** Modes: two pagers (D), tabs by category (F), no tabs (E); apply the first option once (I); secondary accents (H). */
    public boolean D, F, E, I, H;
    public final ArrayList<ColorOption> o = new ArrayList<>();
    public List i = new ArrayList(), j = new ArrayList(), k = new ArrayList();
    /** Custom options by category, the categories' titles (b) and tab positions (a). */
    public final HashMap<String, List> c = new HashMap<>();
    public final List<CharSequence> b = new ArrayList<>();
    public final ArrayList<Integer> a = new ArrayList<>();
    public final HashSet<Object> J = new HashSet<>();
    public final ColorPickerOption z = new ColorPickerOption();
    public RecyclerView.Adapter g, h;
    public SeparatedTabLayout q, r;
    public ViewPager2 m, n;
    /** The page of the applied option, when known. */
    public Optional<Integer> u = Optional.empty();
    public TextView y;

    public ColorSectionController(Context context) {
        l = context;
    }

    /** The presets, the bundles, then, with secondary accents on, the custom options. */
    public Collection e(List presets, List bundles, List custom, boolean secondaryAccents) {
        ArrayList all = new ArrayList(presets);
        all.addAll(bundles);
        if (secondaryAccents) {
            all.addAll(custom);
        }
        return all;
    }
}
