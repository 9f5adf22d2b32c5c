package com.welrovan.os14.launcher.folder;

import android.app.Activity;
import android.os.Bundle;

/** The super folder's settings: a preview of the folder and its items, the background among them. */
public class FolderSuperConfigActivity extends Activity {
    private FolderSuperLayout folderSuperLayout;
    private SuperFolderBgItem folderBgItem;
    public final BgItem bgItem = new BgItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderSuperLayout = new FolderSuperLayout(this);
        setContentView(folderSuperLayout);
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
