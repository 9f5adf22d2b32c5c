/*
 * Activity that builds and runs the home screen. onCreate stacks the workspace, the notification
 * center and the drag layer, fills the default layout's pages from res/xml and records how many
 * there are. It then lays the visible apps on further pages through bindApps, whose task ends by
 * calling bindRemainingApps. onResume rebuilds those app pages when the stored hidden-app list has
 * changed and applies the settings again, while a broadcast receiver reapplies icons or clocks as
 * their settings change. The edit state is an extra bar in the drag layer plus a back callback,
 * and a non-null mEditBar is how the rest of the class knows it is on.
 */
package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;
import com.welrovan.os14.launcher.font.XLauncherFontApplier;
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.os14.widget.OSBasicWidget;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AppLaunchPanel;
import unnamed.AppUtils;
import unnamed.ClockWidget;
import unnamed.DispatchTask;
import unnamed.FolderPlacementTask;
import unnamed.IconBackResolver;
import unnamed.IconDecoratorManager;
import unnamed.LauncherHelper;
import unnamed.LauncherLoadCallback;
import unnamed.MultiTask;
import unnamed.PhotoView;
import unnamed.ResolvedAppActivity;
import unnamed.SwitchTask;
import unnamed.TaskExecutor;
import unnamed.ThemeProviderClient;

/** The launcher's home screen: the workspace with the default layout's widgets and folders. */
public class Launcher extends FragmentActivity implements LauncherModel.Callbacks {
    /** Set by the settings screen: the home screen opens in edit mode. */
    public static boolean sEditModeFromLauncherSetting;
    /** A picture under the icons, read by the page effects; this launcher keeps none. */
    public static BitmapDrawable sBackgroundIconBelow;
    /**
     * Reloaded in every onResume.
     */
    public BlurWallpaperProvider mBlurWallpaperProvider;
    /**
     * Built once in onCreate; its app list feeds bindApps.
     */
    public LauncherModel mModel;
    /**
     * The content view. Its children are the pages: the default layout's first, then the app
     * pages.
     */
    public Workspace mWorkspace;
    /** The apps the drawer shows, the hidden apps left out. */
    public final ArrayList<AppInfo> mDrawerShowApps = new ArrayList<>();
    /** The folders on the workspace. */
    public final ArrayList<FolderInfo> mFolders = new ArrayList<>();
    /**
     * Laid over the workspace, and closed at start.
     */
    public NotificationCenterView mNotificationCenter;
    /** The layer over the workspace: the sidebar (hidden) and an open folder. */
    public DragLayer mDragLayer;
    /**
     * Added to the drag layer hidden.
     */
    public SidebarLayoutCustom mSidebar;
    /**
     * The one cache that the icon loaders fill and that the widgets are handed.
     */
    public final IconCache mIconCache = new IconCache();
    /**
     * Loaded in onCreate and shown on each resume.
     */
    public AdManager mAdManager;
    /** The edit state's bar (Remove, Done), or null outside the edit state. */
    public LinearLayout mEditBar;
    /**
     * Exists only while the edit bar does; exitEditMode removes it so that back works as usual
     * again.
     */
    private OnBackPressedCallback mEditBack;
    /** The hidden apps (as stored) that the pages leave out. */
    private String mHiddenApps;
    /** The default layout's pages, before the apps' own. */
    private int mLayoutPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view is built, so the views made below can use the font applier.
        LauncherHelper.fontApplier = new XLauncherFontApplier(this);
        mBlurWallpaperProvider = new BlurWallpaperProvider(this);
        mModel = new LauncherModel(this);
        mWorkspace = new Workspace(this);
        // The workspace is the base view. Views added with addContentView afterwards are drawn
        // above it, so the drag layer ends up on top of everything.
        setContentView(mWorkspace);
        mNotificationCenter = new NotificationCenterView(this);
        mNotificationCenter.setOpen(false);
        addContentView(mNotificationCenter, new ViewGroup.LayoutParams(-1, -1));
        mDragLayer = new DragLayer(this);
        addContentView(mDragLayer, new ViewGroup.LayoutParams(-1, -1));
        mSidebar = new SidebarLayoutCustom(this);
        mSidebar.setVisibility(View.GONE);
        mDragLayer.addView(mSidebar);
        // The default layout must make its pages before mLayoutPages is read, and bindApps adds
        // its pages after them. unbindApps later removes only the pages past this count.
        bindDefaultLayout();
        mLayoutPages = mWorkspace.getChildCount();
        bindApps();
        mAdManager = new AdManager(this);
        mAdManager.load();
        // The theme provider's authority comes from the "theme" preferences. Both loaders get the
        // same client and report to mIconCache.
        ThemeProviderClient theme = new ThemeProviderClient(getSharedPreferences("theme", MODE_PRIVATE).getString("provider_authority", null));
        new IconBackResolver(this, theme).load(mIconCache);
        new IconDecoratorManager(this, theme).load(mIconCache);
        IntentFilter filter = new IntentFilter("apply_icon_pack");
        filter.addAction(AppUtils.ACTION_CONFIG_CHANGED);
        filter.addAction("action_clock_view_update");
        // Registered as not exported, so only broadcasts from within the app reach the receiver;
        // it is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, mSettingsReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** Puts the drawer's apps, the hidden ones left out, in their folders and then on pages after the default layout's. */
    private void bindApps() {
        // Kept as the raw stored string so that onResume can tell a change by comparing it.
        mHiddenApps = SettingData.getHideAppsJson(this);
        List<String> hidden = ABCChoseAppsActivity.packages(mHiddenApps);
        // Cleared first because onResume calls this again after unbindApps.
        mDrawerShowApps.clear();
        for (Object entry : mModel.mApps) {
            ResolveInfo info = ((ResolvedAppActivity) entry).resolveInfo;
            // Apps are hidden by package, so every launchable activity of a hidden package is left
            // out.
            if (!hidden.contains(info.activityInfo.packageName)) {
                mDrawerShowApps.add(new AppInfo(new ComponentName(info.activityInfo.packageName, info.activityInfo.name), info.loadLabel(getPackageManager())));
            }
        }
        // The placement is not done here: the task is given bindRemainingApps as its callback.
        TaskExecutor.execute(new MultiTask(this, this, (LauncherLoadCallback) this::bindRemainingApps, 13));
    }

    /** Takes the apps' icons and folders off the pages, and the apps' pages after the default layout's. */
    private void unbindApps() {
        for (int i = 0; i < mWorkspace.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) mWorkspace.getPageAt(i);
            // Counting down keeps the indices of children not yet visited valid while views are
            // removed.
            for (int j = page.getChildCount() - 1; j >= 0; j--) {
                Object tag = page.getChildAt(j).getTag();
                // Shortcut icons carry a ShortcutInfo tag and folder icons their FolderInfo;
                // widgets carry neither and stay.
                if (tag instanceof ShortcutInfo || mFolders.contains(tag)) {
                    page.removeViewAt(j);
                }
            }
        }
        mFolders.clear();
        // Removes every page from index mLayoutPages to the end, so the default layout's pages
        // stay.
        mWorkspace.removeViews(mLayoutPages, mWorkspace.getChildCount() - mLayoutPages);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mSettingsReceiver);
        super.onDestroy();
    }

    /** The icon studio's apply, the clock settings and the icon settings tell of their changes: each is applied here. */
    private final BroadcastReceiver mSettingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the clock action goes to the clocks; the icon-pack and config-changed actions
            // both reapply the icons.
            if ("action_clock_view_update".equals(intent.getAction())) {
                updateClocks();
            } else {
                applyIconPack();
            }
        }
    };

    /**
     * Back on the home screen: it takes up the settings, shows the guide (after the settings' "Show the guide"),
     * offers an ad (its own, and the edit state, after the settings' "Edit the home screen"), and the widgets take
     * the icons and the wallpaper as they are now; the apps hidden or shown again since are taken off or put back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBlurWallpaperProvider.reload();
        // mHiddenApps was set by bindApps in onCreate, so it is not null here. Any difference in
        // the stored string rebuilds the app pages.
        if (!mHiddenApps.equals(SettingData.getHideAppsJson(this))) {
            unbindApps();
            bindApps();
        }
        if (sEditModeFromLauncherSetting) {
            // Reset first, so the edit state and its ad happen once per request from the settings.
            sEditModeFromLauncherSetting = false;
            AdLoader ads = AdLoader.getInstance(this);
            ads.show(this, ads.load("edit_mode", "interstitial", null));
            enterEditMode();
        }
        if (SettingData.getIsShowTeachingView(this)) {
            // Cleared before the guide starts, so that it is shown only once.
            SettingData.setIsShowTeachingView(this, false);
            startActivity(new Intent(this, SetDefaultLauncherActivity.class));
        }
        applySettings();
        mAdManager.show(this);
        // Posted, so it runs on the main thread after onResume has returned.
        mDragLayer.post(new DispatchTask(27, mIconCache, this));
    }

    /** During a drag the launcher's layer takes each touch, so that only the dragged item moves. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // mDragView is non-null only while something is being dragged; otherwise touches go to the
        // views as usual.
        if (mDragLayer.mDragView == null) {
            return super.dispatchTouchEvent(ev);
        }
        mDragLayer.onDragTouch(ev);
        // Returning true marks the event as handled, so no other view sees it during the drag.
        return true;
    }

    /** A photo picked for a compose widget's photo view. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // sPicking is the photo view that asked. With no such view, or no data, the picked photo
        // is dropped.
        if (requestCode == PhotoView.REQUEST_PICK && data != null && PhotoView.sPicking != null) {
            PhotoView.sPicking.setPhoto(data.getData());
        }
        // Only a successful pick reaches the notification center's launch panel.
        if (requestCode == AppLaunchPanel.REQUEST_PICK && resultCode == RESULT_OK) {
            mNotificationCenter.launchPanel.setApp(data);
        }
    }

    /** The desktop text size on the pages' item labels, the icon size on their icons, and the status bar as the settings screen left it. */
    private void applySettings() {
        for (int i = 0; i < mWorkspace.getChildCount(); i++) {
            ((CellLayout) mWorkspace.getPageAt(i)).updateTextSize();
        }
        // Walks the whole workspace, so each icon takes the current size and icon settings.
        IconCache.applyIcons(mWorkspace);
        int fullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // setFlags with the flag as its own mask sets or clears just the fullscreen bit and leaves
        // the other window flags alone.
        getWindow().setFlags(SettingData.getHideStatusBar(this) ? fullscreen : 0, fullscreen);
        View decor = getWindow().getDecorView();
        // The light-status-bar bit is cleared first and set again only when dark icons are chosen,
        // so turning the setting off takes effect.
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(SettingData.getDesktopStatusDarkIcon(this) ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }

    /** The app icons take the stored icon pack ("icon_pack") and icon settings again, and the widgets are told. */
    public void applyIconPack() {
        IconCache.applyIcons(mWorkspace);
        // The drag layer is walked too, so the icons in an open folder change as well.
        IconCache.applyIcons(mDragLayer);
        IconCache.updateIcons(this, mIconCache);
    }

    /** The clock widgets tick again, with the clock settings stored now. */
    private void updateClocks() {
        for (int i = 0; i < mWorkspace.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) mWorkspace.getPageAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                // Only the direct children of each page are checked.
                if (page.getChildAt(j) instanceof ClockWidget) {
                    ((ClockWidget) page.getChildAt(j)).onTimeChange();
                }
            }
        }
    }

    /** The edit state: a dragged item is dropped on another cell, or on Remove to take it off; Done or back leaves. */
    private void enterEditMode() {
        // A second request while the bar is shown does nothing, so only one bar and one back
        // callback ever exist.
        if (mEditBar != null) {
            return;
        }
        mEditBar = new LinearLayout(this);
        TextView remove = new TextView(this);
        remove.setText(R.string.edit_remove);
        // Width 0 with weight 1 lets the Remove label take all the width that the Done button
        // leaves.
        mEditBar.addView(remove, new LinearLayout.LayoutParams(0, -2, 1));
        Button done = new Button(this);
        done.setText(R.string.edit_done);
        done.setOnClickListener(v -> exitEditMode());
        mEditBar.addView(done);
        // Added at full width and wrapped height to the drag layer.
        mDragLayer.addView(mEditBar, -1, -2);
        // Measured with unspecified specs to learn its height before the first layout, so the
        // workspace can move down at once.
        mEditBar.measure(0, 0);
        setWorkspaceTop(mEditBar.getMeasuredHeight());
        mEditBack = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exitEditMode();
            }
        };
        // Tied to the activity's lifecycle; while enabled, it takes back presses before the
        // default handling does.
        getOnBackPressedDispatcher().addCallback(this, mEditBack);
    }

    /**
     * Called only from Done or back, which both exist only while the bar is shown. It undoes each
     * step of enterEditMode, and the null bar marks the edit state as over.
     */
    private void exitEditMode() {
        mDragLayer.removeView(mEditBar);
        mEditBar = null;
        mEditBack.remove();
        setWorkspaceTop(0);
    }

    /** The pages start that far below the top: under the edit bar, so that it covers no cell. */
    private void setWorkspaceTop(int top) {
        ((ViewGroup.MarginLayoutParams) mWorkspace.getLayoutParams()).topMargin = top;
        // The margin change shows only after a new layout pass.
        mWorkspace.requestLayout();
    }

    /**
     * The folder view goes into the drag layer above the pages, which is why applyIconPack walks
     * the drag layer too.
     */
    public void openFolder(FolderInfo info) {
        mDragLayer.addView(new Folder(this, info));
    }

    /** Makes the pages of res/xml/default_workspace and puts its widgets and folders on them. */
    private void bindDefaultLayout() {
        try (XmlResourceParser parser = getResources().getXml(R.xml.default_workspace)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags matter; text and end tags are skipped.
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("workspace".equals(parser.getName())) {
                    // The workspace tag makes its pages, one if screens is absent. It must come
                    // before any item, since items look up their page by index.
                    for (int i = parser.getAttributeIntValue(null, "screens", 1); i > 0; i--) {
                        mWorkspace.addView(new CellLayout(this));
                    }
                    continue;
                }
                // Every other tag is an item placed at cell (x, y) of page screen, and each of
                // these defaults to 0.
                int screen = parser.getAttributeIntValue(null, "screen", 0);
                int x = parser.getAttributeIntValue(null, "x", 0);
                int y = parser.getAttributeIntValue(null, "y", 0);
                CellLayout page = (CellLayout) mWorkspace.getPageAt(screen);
                if ("folder".equals(parser.getName())) {
                    FolderInfo info = new FolderInfo();
                    info.screenId = screen;
                    // A folder from the layout gets its icon placed at (x, y) through the task.
                    new FolderPlacementTask(new FolderIcon(this), mWorkspace, info, page, new int[] {x, y}).run();
                } else {
                    OSBasicWidget widget = newWidget(parser.getAttributeValue(null, "class"));
                    // A widget class the app lacks gives null and is skipped.
                    if (widget != null) {
                        widget.init();
                        // The span defaults to one cell each way.
                        page.addView(widget, new CellLayout.LayoutParams(x, y,
                                parser.getAttributeIntValue(null, "spanX", 1), parser.getAttributeIntValue(null, "spanY", 1)));
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A broken bundled layout stops the launcher rather than leaving a half-built home
            // screen.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated, ArrayList<ItemInfo> addAnimated,
            ArrayList<AppInfo> addedApps) {
        // Adds one blank page for each entry of newScreens.
        for (int i = newScreens.size(); i > 0; i--) {
            mWorkspace.addView(new CellLayout(this));
        }
        // New apps join the model's list, which the next bindApps reads.
        mModel.mApps.addAll(addedApps);
    }

    /** The widget of that class, or null when the app has no such widget. */
    private OSBasicWidget newWidget(String className) {
        try {
            // Uses the first public constructor. One that takes a single argument gets the
            // launcher; any other gets the launcher and null.
            Constructor<?> constructor = Class.forName(className).getConstructors()[0];
            return (OSBasicWidget) (constructor.getParameterCount() == 1
                    ? constructor.newInstance(this) : constructor.newInstance(this, null));
        } catch (ClassNotFoundException e) {
            // Only a missing class is treated as no widget.
            return null;
        } catch (ReflectiveOperationException e) {
            // Any other reflection failure, such as a constructor that throws, becomes an
            // unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Puts the drawer's apps that no folder takes on pages of their own, after the default layout's, a cell each. */
    private void bindRemainingApps() {
        // A copy, so that taking out the folder apps leaves mDrawerShowApps whole.
        ArrayList<AppInfo> apps = new ArrayList<>(mDrawerShowApps);
        for (FolderInfo folder : mFolders) {
            for (ShortcutInfo item : folder.contents) {
                // remove drops one equal entry for each folder shortcut.
                apps.remove(item.app);
            }
        }
        for (int i = 0; i < apps.size(); i++) {
            // A new page starts each time the index reaches a multiple of the page's cell count.
            // On a grid 4 wide and 5 high, apps 0, 20 and 40 each open a page.
            if (i % (CellLayout.COUNT_X * CellLayout.COUNT_Y) == 0) {
                mWorkspace.addView(new CellLayout(this));
            }
            TextView icon = createShortcut(apps.get(i));
            // The tag is how unbindApps finds the icon later. The icon goes on the last page, row
            // by row: on that 4-by-5 grid, app 22 sits at x 2 (22 % 4) and y 0 (22 / 4 = 5, and 5
            // % 5 = 0).
            icon.setTag(new ShortcutInfo(apps.get(i)));
            ((CellLayout) mWorkspace.getPageAt(mWorkspace.getChildCount() - 1)).addView(icon,
                    new CellLayout.LayoutParams(i % CellLayout.COUNT_X, i / CellLayout.COUNT_X % CellLayout.COUNT_Y, 1, 1));
        }
        // a page gone with its apps, all hidden since, leaves the last page shown
        mWorkspace.setScrollX(Math.min(mWorkspace.getScrollX(), (mWorkspace.getChildCount() - 1) * mWorkspace.getWidth()));
    }

    /** An app's icon: its label on one line under its picture; a click starts the app, a long press drags it. */
    public TextView createShortcut(AppInfo app) {
        TextView icon = new TextView(this);
        icon.setText(app.title);
        // One line with an ellipsis at the end keeps a long label from growing the cell.
        icon.setSingleLine();
        icon.setEllipsize(TextUtils.TruncateAt.END);
        // Sets the picture the same way applyIcons later refreshes it.
        new SwitchTask(8, icon, IconCache.getIcon(this, app.componentName)).run();
        // Each click starts the app through a task given the launcher and the app's component.
        icon.setOnClickListener(v -> new SwitchTask(0, this, app.componentName).run());
        // A long press starts a drag in the drag layer, after which dispatchTouchEvent routes
        // every touch there.
        icon.setOnLongClickListener(mDragLayer::startDrag);
        return icon;
    }

    /** Starts the app of that component. */
    public static void handleComponent(Launcher launcher, ComponentName component) {
        // NEW_TASK starts the app in its own task rather than on top of the launcher's.
        launcher.startActivity(new Intent(Intent.ACTION_MAIN).setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A click on a home screen item: a folder opens, or in the edit state opens its background screen. */
    public void onClick(View v) {
        // The edit-state check comes first. Outside it, a folder click opens the folder, and
        // clicks on views without a FolderInfo tag do nothing.
        if (v.getTag() instanceof FolderInfo && mEditBar != null) {
            startActivity(new Intent(this, FolderSuperConfigActivity.class));
        } else if (v.getTag() instanceof FolderInfo) {
            openFolder((FolderInfo) v.getTag());
        }
    }

    /** Puts the folder on the second page's fourth row, after the folders put there before. */
    public void addFolder(FolderInfo folder) {
        // screenId matches the page the folder goes on, index 1.
        folder.screenId = 1;
        // The column is the number of folders added so far, so the third folder goes to column 2
        // of row index 3. The workspace needs at least two pages.
        FolderIcon.addToCellLayout(new FolderIcon(this), (CellLayout) mWorkspace.getPageAt(1), mWorkspace, folder, new int[] {mFolders.size(), 3});
        // Added after placement, so the count above was the new folder's column.
        mFolders.add(folder);
    }
}
