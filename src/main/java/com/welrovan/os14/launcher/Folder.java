/*
 * Builds a row of shortcut views from FolderInfo.contents, each tagged with its ShortcutInfo and
 * scaled to the folder text size. A click on the folder and a back press both go through the same
 * click handler, which posts a task with the folder's parent.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.setting.data.SettingData;

import unnamed.CallbackTask;
import unnamed.SwitchTask;

/**
 * An open folder, shown over the workspace on the drag layer until a click or back closes it. Its apps show
 * with their icons and labels at the folder text size: a click starts one, a long press takes it out of the folder.
 */
public class Folder extends FrameLayout {
    public final FolderInfo info;

    public Folder(Context context, FolderInfo info) {
        super(context);
        this.info = info;
        setBackgroundResource(R.drawable.folder_icon);
        setOnClickListener(v -> post(new CallbackTask(19, this, getParent())));
        // Without focus in touch mode, requestFocus fails while the user is touching, and back
        // would not reach dispatchKeyEvent.
        setFocusableInTouchMode(true);
        LinearLayout apps = new LinearLayout(context);
        for (ShortcutInfo item : info.contents) {
            TextView app = ((Launcher) context).createShortcut(item.app);
            app.setTag(item);
            app.setOnLongClickListener(v -> {
                // Each listener captures its own item, so the long-pressed entry is the one acted
                // on, and its view leaves this row straight away.
                new SwitchTask(1, info, item).run();
                apps.removeView(v);
                return true;
            });
            apps.addView(app);
        }
        Utilities.scaleLabels(apps, SettingData.getFolderTextSize(context));
        addView(apps);
    }

    /** Open, the folder takes the focus, so that back reaches it. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
    }

    /** Back closes the folder. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        // Back is consumed on both down and up, but only the up performs the click, so one press
        // closes the folder only once.
        if (event.getAction() == KeyEvent.ACTION_UP) performClick();
        return true;
    }
}
