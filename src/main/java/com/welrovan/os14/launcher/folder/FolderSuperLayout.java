/*
 * Frame whose background shows a picture file. showKeptBg reads the stored path and posts a
 * DispatchTask to show it later. updateBgFilePath decodes the file on the calling thread and gives
 * the bitmap and the view's current size to a MultiTask on TaskExecutor. Results come back through
 * BitmapCallback: onBitmap sets the background and onError clears it.
 */
package com.welrovan.os14.launcher.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import unnamed.BitmapCallback;
import unnamed.DispatchTask;
import unnamed.MultiTask;
import unnamed.TaskExecutor;
import unnamed.ViewClickDispatcher;

/** The super folder's view; its background is the picture the user picked. */
public class FolderSuperLayout extends FrameLayout implements BitmapCallback {
    public FolderSuperLayout(Context context) {
        super(context);
        // Default click handling; FolderSuperConfigActivity replaces it with its own listener.
        setOnClickListener(new ViewClickDispatcher(6, this));
    }

    /** Shows the background kept by the folder's background screen's Done, once laid out; it, or null when none is kept. */
    public SuperFolderBgItem showKeptBg() {
        // A null default tells "nothing stored" apart from a stored empty string.
        String kept = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("super_folder_bg", null);
        if (kept == null) {
            return null;
        }
        SuperFolderBgItem item = new SuperFolderBgItem();
        item.setFilePath(kept);
        // Posting defers the display to the view's message queue instead of doing it during
        // construction.
        post(new DispatchTask(20, this, item));
        return item;
    }

    /** Shows the item's picture, scaled to this view on the app's background thread, as the background. */
    public void updateBgFilePath(SuperFolderBgItem item) {
        // The full-size picture is decoded on the calling thread, and a missing or undecodable
        // file gives null and changes nothing.
        Bitmap bitmap = BitmapFactory.decodeFile(item.getFilePath());
        if (bitmap != null) {
            // The target size is taken now, so a view that is not laid out yet passes a 0 by 0
            // rect.
            TaskExecutor.execute(new MultiTask(bitmap, new Rect(0, 0, getWidth(), getHeight()), this, 4));
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /** Too big a picture leaves no background. */
    @Override
    public void onError(OutOfMemoryError error) {
        setBackground(null);
    }
}
