package com.welrovan.os14.launcher;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.CallbackTask;

/** An open folder, shown over the workspace on the drag layer until a click closes it. */
public class Folder extends FrameLayout {
    public final FolderInfo info;

    public Folder(Context context, FolderInfo info) {
        super(context);
        this.info = info;
        setBackgroundResource(R.drawable.folder_icon);
        setOnClickListener(v -> post(new CallbackTask(19, this, getParent())));
    }
}
