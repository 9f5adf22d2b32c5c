package com.example.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** Edits the search's cards (extra "list"): unchecking a card removes it; back returns the list. */
public class CardManager extends Activity {
    private ArrayList<String> cards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cards = getIntent().getStringArrayListExtra("list");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (String card : new ArrayList<>(cards)) {
            CheckBox box = new CheckBox(this);
            box.setText(card);
            box.setChecked(true);
            box.setOnCheckedChangeListener((view, checked) -> {
                cards.remove(card);
                if (checked) {
                    cards.add(card);
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("list", cards));
            });
            root.addView(box);
        }
        setContentView(root);
    }
}
