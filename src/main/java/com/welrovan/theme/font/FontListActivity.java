package com.welrovan.theme.font;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.theme.font.model.FontEntry;
import com.welrovan.theme.font.preview.FontPreviewActivity;

import java.io.IOException;

import kotlin.Unit;
import unnamed.FontEntryHolder;

/** Lists the fonts in the assets' fonts folder; a click on one previews it. */
public class FontListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        String[] files;
        try {
            files = getAssets().list("fonts");
        } catch (IOException e) {
            files = new String[0];
        }
        for (String file : files) {
            TextView row = new TextView(this);
            row.setText(file);
            new FontEntryHolder(row, new FontEntry(file, "fonts/" + file), entry -> {
                startActivity(new Intent(this, FontPreviewActivity.class).putExtra("font_entry", entry));
                return Unit.INSTANCE;
            });
            list.addView(row);
        }
        setContentView(list);
    }
}
