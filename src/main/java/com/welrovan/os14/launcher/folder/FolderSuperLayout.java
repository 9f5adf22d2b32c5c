package com.welrovan.os14.launcher.folder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import unnamed.ViewClickDispatcher;

/** The super folder's view; its background is the picture the user picked. */
public class FolderSuperLayout extends FrameLayout {
    public FolderSuperLayout(Context context) {
        super(context);
        setOnClickListener(new ViewClickDispatcher(6, this));
    }

    /** Shows the item's picture as the background (none when the file can't be read). */
    public void updateBgFilePath(SuperFolderBgItem item) {
        setBackground(item.getFilePath() == null ? null
                : new BitmapDrawable(getResources(), BitmapFactory.decodeFile(item.getFilePath())));
    }
}
