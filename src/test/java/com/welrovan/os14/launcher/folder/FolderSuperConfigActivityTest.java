/*
 * Checks the folder background picker from end to end. A click on the folder layout must launch an
 * ACTION_GET_CONTENT picker. Its result is a URI whose bytes come from the shadow content
 * resolver. After background work finishes, the picture must be saved as folder_bg in the app
 * files dir and set as the folder's background, scaled to the folder's width and height.
 */
package com.welrovan.os14.launcher.folder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Background;

/**
 * Native graphics mode makes Bitmap encoding and decoding real, so the PNG bytes can actually be
 * read back and scaled.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FolderSuperConfigActivityTest {
    @Test
    public void pickedPictureBecomesTheFolderBackgroundScaledToTheFolder() throws Exception {
        FolderSuperConfigActivity screen = Robolectric.buildActivity(FolderSuperConfigActivity.class).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed losslessly gives a small valid PNG to serve as the picked
        // picture.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/picked");
        // Any read of this URI through the screen's content resolver returns these PNG bytes.
        shadowOf(screen.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        FolderSuperLayout folder = screen.getFolderSuperLayout();
        folder.performClick();
        // The click must have started an activity for result, and the picker intent is taken from
        // the shadow.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // This delivers RESULT_OK with the picture URI as data back into the screen, just as a
        // finished picker would.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
        // Copying and decoding the picture run as Background work, so the file path and drawable
        // are checked only after it drains.
        Background.finish();
        assertEquals(new File(screen.getFilesDir(), "folder_bg").getPath(), screen.getFolderBgItem().getFilePath());
        Bitmap background = ((BitmapDrawable) folder.getBackground()).getBitmap();
        assertEquals(folder.getWidth(), background.getWidth());
        assertEquals(folder.getHeight(), background.getHeight());
    }
}
