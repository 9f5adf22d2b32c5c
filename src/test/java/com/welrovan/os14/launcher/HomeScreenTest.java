/*
 * Robolectric tests that start the real Launcher activity, drive it with touch events, broadcasts
 * and preference writes, and check what the workspace, folders, widgets and wallpaper blur show.
 * dragHalfAPage and swipe send raw motion events to the workspace. turnTo repeats swipes and lets
 * the main looper settle. tap dispatches through the root view, so dialogs and popups get it too.
 * install registers launchable apps with the shadow package manager and must run before start.
 * Each test starts its own launcher, and calls Background.finish where work done off the main
 * thread must end before its assertions.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.Background;
import unnamed.FolderPlacementTask;
import unnamed.WeatherWidgetView;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static Launcher start() {
        // setup runs create, start, post-create, resume and visible, so the workspace is laid out
        // when it is returned.
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /** Drags the workspace half a page to the left and returns its second page. */
    private static View dragHalfAPage(Workspace workspace) {
        long now = SystemClock.uptimeMillis();
        // For a workspace 1080 wide, half is 540: the finger goes down at 1070 and moves to 530, a
        // move of 540 to the left.
        int half = workspace.getWidth() / 2;
        int y = workspace.getHeight() - 10; // below the widgets, which take their own touches
        workspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2 * half - 10, y, 0));
        workspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, half - 10, y, 0));
        // No up is sent, so the drag stays half a page in and the page transforms can be read
        // mid-turn.
        assertEquals(half, workspace.getScrollX());
        return workspace.getPageAt(1);
    }

    /** A finger's swipe by dx, dy over the view's middle (a workspace takes it over an item from the second move). */
    public static void swipe(View view, int dx, int dy) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are relative to the view, so the middle is half its width and height.
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Half the distance first, then the rest, so the gesture passes an intermediate point
        // before the up.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Swipes the workspace left from its first page to that page. */
    public static void turnTo(Workspace workspace, int page) {
        for (int i = 0; i < page; i++) {
            // Half a width per swipe, which must be enough for the workspace to snap to the next
            // page.
            swipe(workspace, -workspace.getWidth() / 2, 0);
            // One second of looper time lets the snap animation end before the next swipe starts
            // from the new page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** A finger's tap (down, up) at the middle of the view, as its window (an activity's, a dialog's or a popup's) gets it. */
    public static void tap(View view) {
        // Taps at half the view's width.
        tap(view, view.getWidth() / 2f);
    }

    /** A tap x across the view, halfway down. */
    public static void tap(View view, float x) {
        // Idling first runs pending layout, so the view's position in its window is current.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The event goes to the root view in window coordinates and passes the same hit
            // testing as a real finger; a view at 100, 200 that is 40 high gets the tap at 100 +
            // x, 220.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + view.getHeight() / 2f, 0));
        }
        // Lets click handlers and animations posted on the looper run before the caller checks
        // results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Registers a launchable app of that package and label. */
    public static ComponentName install(String pkg, String label) throws Exception {
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // addActivityIfNotPresent returns the activity info, and the label is set on it directly.
        pm.addActivityIfNotPresent(app).nonLocalizedLabel = label;
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        // The filter makes the app answer ACTION_MAIN with CATEGORY_LAUNCHER queries, as the
        // launcher's app list asks.
        pm.addIntentFilterForActivity(app, launchable);
        return app;
    }

    @Test
    public void pagesTurnByThePickedEffectAsTheWorkspaceScrolls() {
        // The first start uses the default effect, type 0.
        View page = dragHalfAPage(start().mWorkspace);
        // Type 0 turns the page half of 12.5 degrees about the Y axis, pivoting a quarter across it.
        assertEquals(-6.25f, page.getRotationY(), 0.01f);
        assertEquals(page.getWidth() / 4f, page.getPivotX(), 0.5f);

        // commit writes synchronously, so the next launcher reads type 1 and counter-clockwise
        // when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("workspace_page_effect", 1).putBoolean("workspace_page_effect_clockwise", false).commit();
        page = dragHalfAPage(start().mWorkspace);
        // Any other type swings it about a pivot far below it, counter-clockwise, keeping it in place.
        assertEquals(6.25f, page.getRotation(), 0.01f);
        assertEquals(-page.getWidth() / 2f, page.getTranslationX(), 0.5f);
        // The pivot lies the page height plus w/2 divided by tan 6.25 degrees below the top; for a
        // width of 1000 that is the height plus about 4565.
        assertEquals(page.getHeight() + page.getWidth() / 2f / Math.tan(Math.toRadians(6.25)), page.getPivotY(), 1);
        // Type 1 leaves the Y-axis rotation of type 0 at zero.
        assertEquals(0f, page.getRotationY(), 0f);
    }

    @Test
    public void defaultLayoutPlacesItsFolderOnTheFirstPage() {
        // The last FolderIcon among the first page's children is kept.
        CellLayout page = (CellLayout) start().mWorkspace.getPageAt(0);
        View icon = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            icon = page.getChildAt(i) instanceof FolderIcon ? page.getChildAt(i) : icon;
        }
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) icon.getLayoutParams();
        assertEquals(0, lp.cellX);
        // The default layout puts its folder in column 0, row 2.
        assertEquals(2, lp.cellY);
        assertEquals(0, ((FolderInfo) icon.getTag()).screenId);
    }

    @Test
    public void folderOnAnotherScreenIsPlacedAfterTheWorkspaceSnapsThere() {
        Launcher launcher = start();
        Workspace workspace = launcher.mWorkspace;
        CellLayout page = (CellLayout) workspace.getPageAt(1);
        // screenId 1 names the second page, which the workspace is not showing yet.
        FolderInfo info = new FolderInfo();
        info.screenId = 1;
        FolderIcon icon = new FolderIcon(launcher);
        // The task runs on the test thread but does not attach the icon at once; it waits for the
        // workspace to scroll.
        new FolderPlacementTask(icon, workspace, info, page, new int[] {3, 4}).run();
        assertNull(icon.getParent());
        // One second of looper time lets the snap to page 1 finish, after which the icon is added
        // at cell 3, 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A scroll of one full width means page 1 is showing.
        assertEquals(workspace.getWidth(), workspace.getScrollX());
        assertSame(page, icon.getParent());
        assertEquals(3, ((CellLayout.LayoutParams) icon.getLayoutParams()).cellX);
        assertEquals(4, ((CellLayout.LayoutParams) icon.getLayoutParams()).cellY);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels' real widths
    public void drawerAppsShowByTheirLabelsInTheirFolderOrOnPagesAfterTheDefaultLayoutAndStart() throws Exception {
        // Installed before start, so the launcher's first app load finds both apps.
        ComponentName calculator = install("com.android.calculator2", "Calculator");
        ComponentName notes = install("org.notes", "Notes");
        Launcher launcher = start();
        // Waits for the app list to load before any tap.
        Background.finish();
        // A tap opens the second page's folder; a tap beside its apps closes it, as back does
        turnTo(launcher.mWorkspace, 1);
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(1);
        // The folder is the second page's last child.
        View folderIcon = page.getChildAt(page.getChildCount() - 1);
        tap(folderIcon);
        // The open folder is the drag layer's last child; a tap at its middle falls beside its
        // apps.
        tap(launcher.mDragLayer.getChildAt(launcher.mDragLayer.getChildCount() - 1));
        tap(folderIcon);
        Folder folder = (Folder) launcher.mDragLayer.getChildAt(launcher.mDragLayer.getChildCount() - 1);
        // The first cell of the folder's first child is the first app, which must be the
        // calculator.
        tap(((ViewGroup) folder.getChildAt(0)).getChildAt(0));
        assertEquals(calculator, shadowOf(launcher).getNextStartedActivity().getComponent());
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The folder is detached only once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(folder.getParent());
        // The launcher's own icon, its settings and the notes take the first cells of a page after the default layout's three
        turnTo(launcher.mWorkspace, 3);
        page = (CellLayout) launcher.mWorkspace.getPageAt(3);
        // Child 0 is the launcher's own icon, so the settings shortcut is child 1 and the notes
        // app child 2.
        TextView settings = (TextView) page.getChildAt(1);
        assertEquals("Launcher settings", settings.getText().toString());
        // One line under native graphics means the label fits the cell width.
        assertEquals(1, settings.getLineCount());
        tap(settings);
        assertEquals(LauncherSetting.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        tap(page.getChildAt(2));
        assertEquals(notes, shadowOf(launcher).getNextStartedActivity().getComponent());
        // resolveItem returns null for an intent that no app handles.
        assertNull(launcher.mModel.mAppProvider.resolveItem(new Intent("no.such.ACTION"), null));
    }

    @Test
    public void weatherWidgetShowsStoredWeatherInThemeColoursAndOpensTheWeatherScreen() {
        // Stored before start, so the widget reads it when first shown; commit writes it at once.
        WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("weather_json", "{\"city\":\"Oslo\",\"temperature\":\"21°\",\"condition\":\"Sunny\"}").commit();
        Launcher launcher = start();
        shadowOf(Looper.getMainLooper()).idle();
        TextView temperature = launcher.findViewById(R.id.weather_temperature);
        TextView condition = launcher.findViewById(R.id.weather_condition);
        assertEquals("21°", temperature.getText().toString());
        assertEquals("Oslo", ((TextView) launcher.findViewById(R.id.weather_location)).getText().toString());
        // Colours come from the launcher theme's primary and secondary attributes, 0 when either
        // is missing.
        assertEquals(MaterialColors.getColor(launcher, R.attr.colorPrimary, 0), temperature.getCurrentTextColor());
        assertEquals(MaterialColors.getColor(launcher, R.attr.colorSecondary, 0), condition.getCurrentTextColor());

        View widget = condition;
        // Climbs parents from the condition text up to the enclosing widget view.
        while (!(widget instanceof WeatherWidgetView)) {
            widget = (View) widget.getParent();
        }
        ((WeatherWidgetView) widget).mWidgetContainer.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // The started intent is run as a real activity, which reads the same stored weather.
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class, started).setup().get();
        assertEquals("Sunny", ((TextView) screen.findViewById(R.id.weather_condition)).getText().toString());
    }

    @Test
    public void clockShowsTimeDateBatteryTicksWhileShownAndOpensTheClock() {
        // A sticky broadcast is kept, so the clock reads level 57 of scale 100, shown as 57%,
        // whenever it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        java.text.DateFormat format = DateFormat.getTimeFormat(RuntimeEnvironment.getApplication());
        // Read before start, since a minute may turn while the launcher starts.
        String before = format.format(new Date());
        Launcher launcher = start();
        shadowOf(Looper.getMainLooper()).idle();
        TextView time = launcher.findViewById(R.id.clock_time);
        assertShowsTime(format, before, time);
        assertEquals(DateFormat.format("EEE, MMM d", new Date()).toString(),
                ((TextView) launcher.findViewById(R.id.clock_date)).getText().toString());
        assertEquals("57%", ((TextView) launcher.findViewById(R.id.clock_battery)).getText().toString());

        // Clearing the text shows that the broadcast rewrites it.
        time.setText("");
        before = format.format(new Date());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertShowsTime(format, before, time);

        View window = launcher.getWindow().getDecorView();
        // With the window hidden, ticks must leave the clock alone.
        window.dispatchWindowVisibilityChanged(View.GONE);
        time.setText("");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", time.getText().toString());
        before = format.format(new Date());
        // Becoming visible again refreshes the time without waiting for a tick.
        window.dispatchWindowVisibilityChanged(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertShowsTime(format, before, time);

        // The clock area opens the system alarms screen.
        launcher.findViewById(R.id.clock_click_area).performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    /** The clock shows the time read before it was set or the time now, as a minute may turn between. */
    private static void assertShowsTime(java.text.DateFormat format, String before, TextView time) {
        String shown = time.getText().toString();
        // The shown text doubles as the failure message.
        assertTrue(shown, shown.equals(before) || shown.equals(format.format(new Date())));
    }

    @Test
    public void widgetsDrawTheWallpaperBlurredAndTheBlurIsSaved() throws Exception {
        WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // A solid red picture 320 by 160; blurring a single colour keeps it red.
        Bitmap wallpaper = Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.RED);
        wallpapers.setBitmap(wallpaper);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = home.get();
        View screen = launcher.getWindow().getDecorView();
        // Drawing the window once makes the widgets ask for the blurred wallpaper.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        // Waits for the blur work done off the main thread before its result is read.
        Background.finish();
        Bitmap blurred = launcher.mBlurWallpaperProvider.getBlurredWallpaper();
        // The blur is a sixteenth of the wallpaper's width, so 320 gives 20.
        assertEquals(320 / 16, blurred.getWidth());
        assertEquals(Color.RED, blurred.getPixel(0, 0));
        // The blur is also saved as the file blur in the app's image folder.
        assertTrue(new File(launcher.getDir("image", 0), "blur").length() > 0);
        // another wallpaper is set: the widgets take it when the user comes back
        wallpapers.setBitmap(Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888));
        // Pause and resume stand for the user leaving and coming back; the blur is rebuilt from
        // the new wallpaper, 640 wide, so 40.
        home.pause().resume();
        assertEquals(640 / 16, launcher.mBlurWallpaperProvider.getBlurredWallpaper().getWidth());
        // The window keeps showing the wallpaper behind it.
        assertNotEquals(0, launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
    }
}
