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

import kotlin.Result;

import unnamed.FontPreviewViewModel;
import unnamed.ViewClickDispatcher;

/** Shows a font (extra "font_entry") and applies it to the launcher; a failure is told and the button comes back. */
public class FontPreviewActivity extends AppCompatActivity {
    public View applyButton;
    public FontPreviewViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new FontPreviewViewModel();
        viewModel.entry = (FontEntry) getIntent().getSerializableExtra("font_entry");
        TextView sample = new TextView(this);
        sample.setText("Aa Bb Cc 123");
        if (viewModel.entry != null) {
            sample.setTypeface(Typeface.createFromAsset(getAssets(), viewModel.entry.path));
        }
        Button apply = new Button(this);
        apply.setText("Apply");
        apply.setOnClickListener(new ViewClickDispatcher(8, this));
        applyButton = apply;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(sample);
        root.addView(apply);
        setContentView(root);
        viewModel.applyResult.observe(this, result -> {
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
