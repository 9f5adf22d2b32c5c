/*
 * Builds the live-wallpaper screen in code inside a ScrollView: an option button, a two-tab bar
 * over a ViewPager2 of page titles, a container for ColorPickerFragment, then a container for
 * ProgressFragment and the colour section's tabs with a two-page pager. The ColorSectionController
 * is made after the picker transaction, with this activity as its owner, and onStart asks it to
 * load options each time the screen becomes visible. The chosen option is kept in the app
 * preferences under KEY_OPTION.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.color.ColorSectionController;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.welrovan.os14.launcher.R;

import java.util.Arrays;

import unnamed.AppUtils;
import unnamed.ColorPickerFragment;
import unnamed.ColorSectionOwner;
import unnamed.PolyHolder;
import unnamed.ProgressFragment;
import unnamed.TaggedDelegate;
import unnamed.TextListAdapter;
import unnamed.ViewActionListener;

/**
 * The live wallpaper screen: its option button picks where the live wallpaper goes, the colour picker
 * sets the effect's colour, the colour section follows the wallpaper's colours, and the picture the screen
 * was started with shows and can be saved.
 */
public class LiveWallpaperActivity extends AppCompatActivity implements ColorSectionOwner {
    /**
     * getSavedOption returns 0 while nothing is stored under this key.
     */
    public static final String KEY_OPTION = "live_wallpaper_option";
    public ColorSectionController colorSection;
    /**
     * Its fields stay null until onCreate fills them.
     */
    public final Binding binding = new Binding();

    /** The screen's pages of live wallpapers (the store's, then the user's) and their tab bar. */
    public static class Binding {
        public ViewPager2 viewPager;
        public TabWidget tabBar;
    }

    /**
     * Reads through AppUtils.getPrefs, so any context can ask for it without this screen running.
     */
    public static int getSavedOption(Context context) {
        return AppUtils.getPrefs(context).getInt(KEY_OPTION, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button option = new Button(this);
        option.setText(R.string.live_wallpaper_option_title);
        option.setOnClickListener(new ViewActionListener(14, this));
        FrameLayout picker = new FrameLayout(this);
        picker.setId(R.id.fragment_container);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(option);
        // The tab bar and the pager both take their text from this one array, so tab 0 and page 0
        // share a title.
        String[] pages = {getString(R.string.live_wallpaper_tab_store), getString(R.string.live_wallpaper_tab_mine)};
        binding.tabBar = new TabWidget(this);
        for (String page : pages) {
            TextView tab = new TextView(this);
            tab.setText(page);
            binding.tabBar.addView(tab);
        }
        // Each tab click builds a new delegate with this activity and calls its onComplete; the
        // tabs themselves are plain TextViews.
        binding.tabBar.getChildAt(0).setOnClickListener(v -> new TaggedDelegate(5, this).onComplete());
        binding.tabBar.getChildAt(1).setOnClickListener(v -> new PolyHolder(10, this).onComplete());
        binding.viewPager = new ViewPager2(this);
        binding.viewPager.setAdapter(new TextListAdapter(Arrays.asList(pages)));
        root.addView(binding.tabBar);
        // Height 0 with weight 1 gives the pager the height the other children leave;
        // setFillViewport makes root at least as tall as the screen, so that weight has room.
        root.addView(binding.viewPager, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(picker);
        // its parts scroll where the screen is too short for them all
        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.addView(root);
        setContentView(scroll);
        // Only on a first start: after a recreation the fragment manager restores the picker, and
        // adding it again would place a second one. commitNow attaches it before the colour
        // section is built.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new ColorPickerFragment()).commitNow();
        }
        colorSection = new ColorSectionController(this);
        colorSection.primaryTabs = new SeparatedTabLayout(this, null);
        colorSection.primaryPager = new ViewPager2(this);
        // its two pages list the options of the section's two adapters; a tab's touch turns to its page
        colorSection.primaryPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each page is a full-size ListView that onBindViewHolder then gives an adapter.
                ListView page = new ListView(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            // Position 0 lists primaryAdapter and position 1 secondaryAdapter; the adapters are
            // read at bind time, so they must be set on the controller before the pager binds its
            // pages.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ListView) holder.itemView).setAdapter(position == 0 ? colorSection.primaryAdapter : colorSection.secondaryAdapter);
            }

            @Override
            public int getItemCount() {
                // Fixed at two; any position other than 0 would bind secondaryAdapter.
                return 2;
            }
        });
        colorSection.primaryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is the page index, so tab 0 shows the primary list.
                colorSection.primaryPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        FrameLayout picture = new FrameLayout(this);
        picture.setId(R.id.picture_container);
        root.addView(picture);
        root.addView(colorSection.primaryTabs);
        // Unlike the weighted pager above, this one gets a fixed pixel height from the dimension
        // resource.
        root.addView(colorSection.primaryPager, new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.color_section_height)));
        // Same first-start guard as the picker; the picture container was added to root just
        // above, so it exists when commitNow runs.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.picture_container, new ProgressFragment()).commitNow();
        }
    }

    /** The colour options are loaded each time the screen is shown. */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate has built colorSection, so it is set here.
        colorSection.loadOptions(this);
    }
}
