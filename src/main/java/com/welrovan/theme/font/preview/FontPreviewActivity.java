/*
 * Builds its screen in code: one text row per file in the assets fonts folder, a sample text, and
 * an Apply button. A row click stores its FontEntry in the view model and draws the sample in that
 * font. The Apply click goes to a ViewClickDispatcher built with this activity. The view model's
 * applyResult then either shows the failure's message and enables the button, or confirms and
 * closes the screen.
 */
package com.welrovan.theme.font.preview;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.font.model.FontEntry;

import java.io.IOException;

import kotlin.Result;
import kotlin.Unit;
import unnamed.FontEntryHolder;
import unnamed.FontPreviewViewModel;
import unnamed.ViewClickDispatcher;

/** Lists the fonts of the assets' fonts folder, previews the one clicked and applies it to the launcher. */
public class FontPreviewActivity extends AppCompatActivity {
    /**
     * Kept as a field so that the result observer can enable the button after a failure.
     */
    public View applyButton;
    public FontPreviewViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new FontPreviewViewModel();
        TextView sample = new TextView(this);
        sample.setText("Aa Bb Cc 123");
        LinearLayout fontList = new LinearLayout(this);
        fontList.setOrientation(LinearLayout.VERTICAL);
        try {
            // If listing the folder throws, the empty catch leaves the list without rows, but the
            // sample and Apply are still added below.
            for (String file : getAssets().list("fonts")) {
                TextView row = new TextView(this);
                row.setText(file);
                new FontEntryHolder(row, new FontEntry(file, "fonts/" + file), entry -> {
                    viewModel.entry = entry;
                    // createFromAsset takes a path from the assets root, which is why the entry's
                    // path carries the fonts/ prefix.
                    sample.setTypeface(Typeface.createFromAsset(getAssets(), entry.path));
                    return Unit.INSTANCE;
                });
                fontList.addView(row);
            }
        } catch (IOException ignored) {
        }
        Button apply = new Button(this);
        apply.setText("Apply");
        apply.setOnClickListener(new ViewClickDispatcher(8, this));
        applyButton = apply;
        fontList.addView(sample);
        fontList.addView(apply);
        setContentView(fontList);
        viewModel.applyResult.observe(this, result -> {
            // Only a Result.Failure counts as an error, and its exception's message is what is
            // shown; any other value is taken as success.
            if (result.value instanceof Result.Failure) {
                Toast.makeText(this, ((Result.Failure) result.value).exception.getMessage(), Toast.LENGTH_SHORT).show();
                applyButton.setEnabled(true);
            } else {
                Toast.makeText(this, "Font applied", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
