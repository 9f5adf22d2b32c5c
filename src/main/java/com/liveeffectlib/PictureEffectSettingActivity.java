/*
 * Sets how many pictures the picture effect uses. An anonymous ResultRegistry turns each launch
 * into a system photo picker intent, and a RegisteredLauncher is tied to it under the key
 * "pick_pictures". The stored count, 1 by default, is shown in the title. Typed text goes to a
 * TaggedDelegate and the 1, 2 and 4 buttons go to a PolyHolder. applySelection stores
 * selectedValue.
 */
package com.liveeffectlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.core.app.ActivityOptionsCompat;

import unnamed.PolyHolder;
import unnamed.RegisteredLauncher;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ResultRegistry;
import unnamed.TaggedDelegate;

/**
 * The picture effect's settings: how many pictures it shows (in its title), picked from a row of counts; a count
 * typed in opens the system photo picker.
 */
public class PictureEffectSettingActivity extends Activity {
    public int inputValue;
    public int selectedValue;
    public ResultLauncher pickerLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultRegistry registry = new ResultRegistry() {
            @Override
            public void onLaunch(int requestCode, ResultContract contract, Object input, ActivityOptionsCompat options) {
                PickVisualMediaRequest request = (PickVisualMediaRequest) input;
                Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*");
                // The maximum is added only when more than one picture is allowed; without it the
                // picker takes a single picture.
                if (request.getMaxItems() > 1) intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, request.getMaxItems());
                // requestCode comes from the registry's key mapping, so it is 1 here.
                startActivityForResult(intent, requestCode);
            }
        };
        // The key has to match the one passed to RegisteredLauncher below, or the launch cannot be
        // mapped to a request code.
        registry.keyToRequestCode.put("pick_pictures", 1);
        pickerLauncher = new RegisteredLauncher(registry, "pick_pictures", new ResultContract() {
        });
        selectedValue = getPreferences(MODE_PRIVATE).getInt("picture_count", 1);
        refreshPreview();
        LinearLayout root = new LinearLayout(this);
        EditText count = new EditText(this);
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The delegate's boolean is returned to the EditText, and true marks the editor action as
        // consumed.
        count.setOnEditorActionListener((v, action, event) -> new TaggedDelegate(0, this).setValueFromText(v.getText().toString()));
        root.addView(count);
        for (String option : new String[] {"1", "2", "4"}) {
            Button button = new Button(this);
            button.setText(option);
            // option is fixed for each pass of the loop, so each button sends its own label text.
            button.setOnClickListener(v -> new PolyHolder(0, this).onOptionSelected(option));
            root.addView(button);
        }
        setContentView(root);
    }

    public void applySelection() {
        // Stored in this activity's own preference file, which is where onCreate reads it from.
        getPreferences(MODE_PRIVATE).edit().putInt("picture_count", selectedValue).apply();
    }

    public void refreshPreview() {
        setTitle(String.valueOf(selectedValue));
    }
}
