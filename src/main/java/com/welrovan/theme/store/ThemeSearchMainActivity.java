/*
 * Filters the store's themes as the user types. onCreate wires the views, loads the theme list
 * once through ThemePaths and attaches the adapter and its item decoration to the result list. The
 * activity is also the search box's TextWatcher, so every edit runs afterTextChanged. That method
 * rebuilds the shared results list in place, tells the adapter to redraw, and then swaps the
 * result list and the main content depending on whether the query is blank. The public results and
 * itemSpacing fields are the state the activity exposes to the objects it passes itself to.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import unnamed.ClickDispatcher;
import unnamed.MultiTypeThemeAdapter;
import unnamed.ThemeItem;
import unnamed.ThemePaths;
import unnamed.ThemeSearchItemDecoration;
import unnamed.ViewClickDispatcher;

/** Searches the store's themes by name and shows the matches in a two-column grid. */
public class ThemeSearchMainActivity extends AppCompatActivity implements TextWatcher {
    /**
     * Filled only by afterTextChanged, which clears and refills it in place and never replaces it,
     * so any holder of this list sees the new matches.
     */
    public final ArrayList<ThemeItem> results = new ArrayList<>();
    /**
     * Gutter size in pixels, read once in onCreate.
     */
    public int itemSpacing;
    /**
     * Loaded once in onCreate and never reloaded by a search, so the search only sees the themes
     * present when the activity was created.
     */
    private ArrayList<ThemeItem> themes;
    private MultiTypeThemeAdapter adapter;
    /**
     * Its views are null until onCreate finds them.
     */
    private final Binding binding = new Binding();

    public static final class Binding {
        public EditText searchInput;
        public View clearButton;
        public RecyclerView resultList;
        public View mainContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_search);
        binding.searchInput = findViewById(R.id.theme_search_input);
        binding.clearButton = findViewById(R.id.theme_search_clear);
        binding.resultList = findViewById(R.id.theme_search_results);
        binding.mainContent = findViewById(R.id.theme_search_main);
        itemSpacing = getResources().getDimensionPixelSize(R.dimen.theme_grid_gutter);
        // Loaded before the text listener is attached, because afterTextChanged iterates over this
        // list.
        themes = ThemePaths.themes(this);
        adapter = new MultiTypeThemeAdapter(this);
        binding.resultList.setLayoutManager(adapter.layoutManager);
        binding.resultList.addItemDecoration(new ThemeSearchItemDecoration(this, adapter.layoutManager));
        binding.resultList.setAdapter(adapter);
        binding.searchInput.addTextChangedListener(this);
        binding.clearButton.setOnClickListener(new ViewClickDispatcher(26, this));
        findViewById(R.id.theme_search_back).setOnClickListener(new ClickDispatcher(29, this));
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Trimmed and lowered with Locale.ROOT, so matching ignores case the same way on every
        // device locale; for example, "  Dark " becomes "dark" and matches a theme named "Midnight
        // Dark".
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        results.clear();
        for (ThemeItem item : themes) {
            // A blank query matches nothing, so the list empties instead of showing every theme; a
            // null name counts as "" and never matches a non-blank query.
            if (!query.isEmpty() && Objects.toString(item.name, "").toLowerCase(Locale.ROOT).contains(query)) {
                results.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        // A blank query hides the results and the clear button and shows the main content; any
        // other query does the reverse.
        binding.resultList.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        binding.mainContent.setVisibility(query.isEmpty() ? View.VISIBLE : View.GONE);
        binding.clearButton.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
