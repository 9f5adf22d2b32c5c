/*
 * Installs a settings app, builds the Launcher and waits on Background.finish, then checks the
 * folder model and its icon on workspace page 1. The test then opens the folder from that icon. It
 * clicks the app view inside to start the app, and long-presses it to take the app out of both the
 * folder model and the folder view.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Background;

@RunWith(RobolectricTestRunner.class)
public class LaunchersJsonTest {
    @Test
    public void launchersJsonGroupsTheInstalledAppsInFoldersWhoseAppsStartAndLeave() throws Exception {
        // The app is installed before the Launcher is built, so it is already present when the
        // Launcher loads its apps and builds folders.
        ComponentName settings = HomeScreenTest.install("com.android.settings", "Settings");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The folder assertions below depend on work queued through Background having finished.
        Background.finish();
        // "Google" names no installed app, so only "Tools" becomes a folder, with its one installed app
        assertEquals(1, launcher.mFolders.size());
        FolderInfo tools = launcher.mFolders.get(0);
        assertEquals("Tools", tools.title);
        assertEquals(1, tools.contents.size());
        assertEquals(settings, tools.contents.get(0).app.componentName);
        // The folder icon is expected to be the last child of workspace page 1, not page 0.
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(1);
        assertTrue(page.getChildAt(page.getChildCount() - 1) instanceof FolderIcon);

        // The opened folder shows its app with its icon on top; a click starts it, a long press takes it out
        page.getChildAt(page.getChildCount() - 1).performClick();
        // The opened folder is the newest child added to the drag layer, so it is found at the
        // last index.
        Folder folder = (Folder) launcher.mDragLayer.getChildAt(launcher.mDragLayer.getChildCount() - 1);
        ViewGroup apps = (ViewGroup) folder.getChildAt(0);
        TextView app = (TextView) apps.getChildAt(0);
        // Compound drawables come in left, top, right, bottom order, so index 1 is the icon drawn
        // above the label.
        assertNotNull(app.getCompoundDrawables()[1]);
        app.performClick();
        assertEquals(settings, shadowOf(launcher).getNextStartedActivity().getComponent());
        // The long press must empty both the model list and the shown view group.
        app.performLongClick();
        assertTrue(tools.contents.isEmpty());
        assertEquals(0, apps.getChildCount());
    }
}
