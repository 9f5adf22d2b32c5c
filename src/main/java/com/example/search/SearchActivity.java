/*
 * Builds the search screen in code as one vertical column, from top to bottom: a PanelController,
 * the search field, its clear button, the empty-state text, the recent list and the edit-cards
 * button. The views sit in public fields, where the click dispatchers that receive this activity
 * can reach them. The clear button and the root use ClickDispatcher, while the edit-cards button
 * uses ViewClickDispatcher.
 */
package com.example.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ListRefresher;
import unnamed.ClickDispatcher;
import unnamed.ViewClickDispatcher;
import unnamed.PanelController;

/** App search: the search field with its clear button, the recent apps and the cards shown. */
public class SearchActivity extends Activity {
    public final Binding binding = new Binding();
    /**
     * A mutable copy, unlike the fixed-size list that Arrays.asList returns, so cards can be added
     * and removed; it starts with three cards in this order.
     */
    public ArrayList<String> cardList = new ArrayList<>(Arrays.asList("apps", "contacts", "settings"));
    public Button editCardsButton;

    public static final class Binding {
        public EditText searchEdit;
        public TextView emptyStateView;
        public ListRefresher recentView;
        public Button clearButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.searchEdit = new EditText(this);
        binding.clearButton = new Button(this);
        binding.clearButton.setText("Clear");
        binding.emptyStateView = new TextView(this);
        binding.emptyStateView.setText("Search apps");
        binding.recentView = new ListRefresher(this);
        editCardsButton = new Button(this);
        editCardsButton.setText("Edit cards");
        binding.clearButton.setOnClickListener(new ClickDispatcher(19, this));
        editCardsButton.setOnClickListener(new ViewClickDispatcher(22, this));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The root gets only the taps that no clickable child takes, such as taps on the
        // empty-state text or on blank space.
        root.setOnClickListener(new ClickDispatcher(18, this));
        root.addView(new PanelController(this));
        root.addView(binding.searchEdit);
        root.addView(binding.clearButton);
        root.addView(binding.emptyStateView);
        root.addView(binding.recentView);
        root.addView(editCardsButton);
        setContentView(root);
    }
}
