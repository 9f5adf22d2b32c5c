package com.welrovan.os14.launcher.folder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import unnamed.MultiTask;

/** The super folder's settings: a preview of the folder; a click on it picks its background picture. */
public class FolderSuperConfigActivity extends Activity {
    private FolderSuperLayout folderSuperLayout;
    private SuperFolderBgItem folderBgItem;
    public final BgItem bgItem = new BgItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderSuperLayout = new FolderSuperLayout(this);
        setContentView(folderSuperLayout);
        folderSuperLayout.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
    }

    /** A picked picture becomes the background, from a copy in the app's files. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            File file = new File(getFilesDir(), "folder_bg");
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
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
        private final SuperFolderBgItem superFolderBgItem = new SuperFolderBgItem();

        public SuperFolderBgItem getSuperFolderBgItem() {
            return superFolderBgItem;
        }
    }
}
