/*
 * Opens the system image picker at once. On its result, copies the picked image into a new file in
 * the app's files directory, replaces the widget's FrameRecord in a PolyHolder with one that names
 * that file, and finishes in every case.
 */
package com.welrovan.os14.widget.rahmen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import unnamed.FrameRecord;
import unnamed.PolyHolder;

/**
 * Picks the photo of the photo widget given by the "widget_id" extra; the photo is kept in a file recorded for
 * the widget, in place of the one before.
 */
public class SelectPhotoHideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null data, as when the picker is closed with no pick, skips saving.
        if (data != null) {
            FrameRecord record = new FrameRecord();
            record.id = getIntent().getIntExtra("widget_id", 0);
            record.label = "";
            PolyHolder records = new PolyHolder(this, 21);
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // The name is "rahmen" plus a unique part, with no suffix; the empty file exists
                // once this returns.
                File file = File.createTempFile("rahmen", "", getFilesDir());
                // REPLACE_EXISTING is needed because createTempFile already made the file; without
                // it the copy throws FileAlreadyExistsException.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                record.fileNames = Collections.singletonList(file.getName());
                // The delete comes after the copy, so a failed read leaves the old record in
                // place.
                records.deleteRecord(this, record.id);
                records.saveRecord(record);
            } catch (IOException e) {
                // The photo could not be read; the widget keeps the one it had.
            }
        }
        finish();
    }
}
