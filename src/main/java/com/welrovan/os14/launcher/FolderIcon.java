/*
 * A frame holding a FolderSuperLayout preview and, once addToCellLayout runs, a title.
 * addToCellLayout also sets a click to open the folder and a long click to start a drag. The
 * preview passes its long press on to the icon, so a press anywhere on the icon starts the same
 * drag.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.folder.FolderSuperLayout;

/** A folder on the home screen, showing the folder's layout and its title; a long press on the layout is the icon's. */
public class FolderIcon extends FrameLayout {
    /** Inset of the folder's preview background inside the icon, in pixels. */
    public static int mPreviewBackgroundPadding;
    private final FolderSuperLayout mLayout;

    public FolderIcon(Context context) {
        super(context);
        setBackgroundResource(R.drawable.folder_icon);
        mLayout = new FolderSuperLayout(context);
        mLayout.setOnLongClickListener(v -> performLongClick());
        addView(mLayout);
    }

    /** Shown (again, as when back from the folder's background screen), the folder takes the background kept there. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            // Runs each time the window becomes visible again, so the preview is refreshed on
            // every return.
            mLayout.showKeptBg();
        }
    }

    /** Puts the icon, titled, in the target cell of the page; the icon carries its folder as its tag, and a long press drags it. */
    public static void addToCellLayout(FolderIcon icon, CellLayout layout, Workspace workspace, FolderInfo info, int[] targetCell) {
        TextView title = new TextView(icon.getContext());
        title.setText(info.title);
        // -2 is WRAP_CONTENT, so the title fits its text and sits at the bottom centre.
        icon.addView(title, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        icon.setTag(info);
        icon.setOnClickListener(v -> ((Launcher) v.getContext()).openFolder(info));
        icon.setOnLongClickListener(v -> ((Launcher) v.getContext()).mDragLayer.startDrag(v));
        // targetCell needs at least two entries, x then y, and here the icon takes a single cell.
        layout.addView(icon, new CellLayout.LayoutParams(targetCell[0], targetCell[1], 1, 1));
    }
}
