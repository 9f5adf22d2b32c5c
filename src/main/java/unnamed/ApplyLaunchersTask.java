/*
 * Turns each LauncherBean that has at least one app into a folder titled with the bean's key, and
 * adds it through the launcher. After all beans are handled, it calls the optional callback once.
 */
package unnamed;

import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherBean;
import com.welrovan.os14.launcher.Workspace;

import java.util.ArrayList;

/** Puts the default layout's groups on the workspace, each a folder of its apps, then tells the callback. */
public final class ApplyLaunchersTask implements Runnable {
    private final Launcher launcher;
    private final Workspace workspace;
    private final ArrayList<LauncherBean> beans;
    private final LauncherLoadCallback callback;

    public ApplyLaunchersTask(Launcher launcher, Workspace workspace, ArrayList<LauncherBean> beans, Launcher context, LauncherLoadCallback callback) {
        this.launcher = launcher;
        this.workspace = workspace;
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    public void run() {
        for (LauncherBean bean : beans) {
            // Beans with no apps are skipped, so no empty folder is made. An empty bean list still
            // reaches the callback.
            if (!bean.getApps().isEmpty()) {
                FolderInfo folder = new FolderInfo();
                folder.title = bean.key;
                folder.contents.addAll(bean.getApps());
                launcher.addFolder(folder);
            }
        }
        // A null callback is allowed; the callback runs once after the whole loop, not once per
        // folder.
        if (callback != null) {
            callback.onLoaded();
        }
    }
}
