/*
 * Runnable that places a folder icon into a cell layout in one or two steps. A task made with the
 * workspace-first constructor has phase 0: it passes the folder's screen id and a new phase-1 task
 * to snapToScreenId. A phase-1 task adds the icon at targetCell through
 * FolderIcon.addToCellLayout. The two constructors take the same arguments and differ only in
 * their order, which is what picks the phase.
 */
package unnamed;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.FolderIcon;
import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.Workspace;

public final class FolderPlacementTask implements Runnable {
    // 0: snap the workspace to the folder's screen first, 1: place the folder icon
    public final int phase;
    public final FolderIcon folderIcon;
    public final CellLayout cellLayout;
    public final Workspace workspace;
    public final FolderInfo folderInfo;
    public final int[] targetCell;

    public FolderPlacementTask(FolderIcon folderIcon, CellLayout cellLayout, Workspace workspace, FolderInfo folderInfo, int[] targetCell) {
        this.phase = 1;
        this.folderIcon = folderIcon;
        this.cellLayout = cellLayout;
        this.workspace = workspace;
        this.folderInfo = folderInfo;
        this.targetCell = targetCell;
    }

    @Override
    public final void run() {
        switch (phase) {
            case 0: {
                FolderIcon folderIcon = this.folderIcon;
                FolderInfo folderInfo = this.folderInfo;
                long screenId = folderInfo.screenId;
                CellLayout cellLayout = this.cellLayout;
                Workspace workspace = this.workspace;
                // The new task carries the same icon, layout, workspace, info and target cell, so
                // only the phase changes.
                workspace.snapToScreenId(new FolderPlacementTask(folderIcon, cellLayout, workspace, folderInfo, this.targetCell), screenId);
                return;
            }
            default: {
                FolderInfo folderInfo = this.folderInfo;
                int[] targetCell = this.targetCell;
                FolderIcon.addToCellLayout(this.folderIcon, this.cellLayout, this.workspace, folderInfo, targetCell);
                return;
            }
        }
    }

    /**
     * Putting the workspace before the folder info selects phase 0; calling the other constructor
     * by mistake skips the snap to the folder's screen.
     */
    public FolderPlacementTask(FolderIcon folderIcon, Workspace workspace, FolderInfo folderInfo, CellLayout cellLayout, int[] targetCell) {
        this.phase = 0;
        this.folderIcon = folderIcon;
        this.workspace = workspace;
        this.folderInfo = folderInfo;
        this.cellLayout = cellLayout;
        this.targetCell = targetCell;
    }
}
