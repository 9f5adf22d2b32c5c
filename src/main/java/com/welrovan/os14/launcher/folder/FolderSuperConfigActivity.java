/*
 * Settings screen for the super folder's background. The FolderSuperLayout is the content and the
 * back/done bar is laid over it, and tapping the layout opens an image picker. A picked image is
 * copied into the app's files directory and handed to a MultiTask along with bgItem. Done stores
 * folderBgItem's path under "super_folder_bg" and finishes. The layout's showKeptBg both shows the
 * stored background and supplies the first folderBgItem.
 */
package com.welrovan.os14.launcher.folder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import unnamed.ClickDispatcher;
import unnamed.MultiTask;
import unnamed.ViewClickDispatcher;

/** The super folder's settings: a preview of the folder in its kept background (a click on it picks another picture); back and done buttons. */
public class FolderSuperConfigActivity extends Activity {
    private FolderSuperLayout folderSuperLayout;
    /**
     * Null when nothing is kept and setFolderBgItem has not been called; Done then leaves the
     * stored path as it is.
     */
    private SuperFolderBgItem folderBgItem;
    public final BgItem bgItem = new BgItem();
    public Button backButton;
    public Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderSuperLayout = new FolderSuperLayout(this);
        setContentView(folderSuperLayout);
        // This replaces the ViewClickDispatcher that FolderSuperLayout's constructor set, since a
        // view holds only one click listener. The request code 1 is never checked in the result.
        folderSuperLayout.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        backButton = new Button(this);
        backButton.setText("Back");
        // Back and Done are handled by dispatcher objects given these codes and this activity.
        backButton.setOnClickListener(new ViewClickDispatcher(5, this));
        doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(new ClickDispatcher(7, this));
        LinearLayout bar = new LinearLayout(this);
        bar.addView(backButton);
        bar.addView(doneButton);
        // -2 is WRAP_CONTENT. addContentView lays the bar over the content rather than inside it.
        addContentView(bar, new LinearLayout.LayoutParams(-2, -2));
        // Called after setContentView, so the display work that showKeptBg posts runs on the view
        // that is on screen.
        folderBgItem = folderSuperLayout.showKeptBg();
    }

    /** The done button: keeps the chosen background for the folder and closes. */
    public static void handleButtonClick(FolderSuperConfigActivity activity) {
        if (activity.folderBgItem != null) {
            // apply writes asynchronously and does not wait for the write to finish.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("super_folder_bg", activity.folderBgItem.getFilePath()).apply();
        }
        activity.finish();
    }

    /** A picked picture becomes the background, from a copy in the app's files beside the kept one. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String kept = PreferenceManager.getDefaultSharedPreferences(this).getString("super_folder_bg", "");
            // Alternates between two names so that a new copy never overwrites the file the stored
            // path points to. Example: a kept path ending "folder_bg" writes "folder_bg_picked";
            // an empty one, or one ending "folder_bg_picked", writes "folder_bg".
            File file = new File(getFilesDir(), kept.endsWith("folder_bg") ? "folder_bg_picked" : "folder_bg");
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // REPLACE_EXISTING lets a repeated pick overwrite an earlier copy that was never
                // kept.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // run() is called directly, so the task runs on the main thread before this method
                // returns.
                new MultiTask(bgItem, this, file, 8).run();
            } catch (IOException e) {
                // an unreadable picture leaves the background as it was
            }
        }
    }

    public FolderSuperLayout getFolderSuperLayout() {
        return folderSuperLayout;
    }

    public SuperFolderBgItem getFolderBgItem() {
        return folderBgItem;
    }

    public void setFolderBgItem(SuperFolderBgItem item) {
        folderBgItem = item;
    }

    public static class CfgItem {
    }

    public static class BgItem extends CfgItem {
        /**
         * Each BgItem owns one SuperFolderBgItem, created along with it.
         */
        private final SuperFolderBgItem superFolderBgItem = new SuperFolderBgItem();

        public SuperFolderBgItem getSuperFolderBgItem() {
            return superFolderBgItem;
        }
    }
}
