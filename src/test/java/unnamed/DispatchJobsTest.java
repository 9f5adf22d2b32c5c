/*
 * Starts whole screens of the app under Robolectric and checks the work they hand off: ad
 * requests, photo caching, theme reads, notification grouping, screen start-up tasks and saving.
 * Ads come from FullScreenAd.FILLED, a static list the tests load in the order the screens ask for
 * ads; with the list empty a request goes unfilled. Main-thread work is drained with idle(), and
 * Background.finish() is called before the results of loading or saving steps are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.Folder;
import com.welrovan.os14.launcher.FolderIcon;
import com.welrovan.os14.launcher.HomeScreenTest;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ads_mobile_sdk.FullScreenAd;
import ads_mobile_sdk.cf1;
import ads_mobile_sdk.ft2;
import ads_mobile_sdk.ns2;
import ads_mobile_sdk.ug;

@RunWith(RobolectricTestRunner.class)
public class DispatchJobsTest {

    /**
     * Runs every main-looper task that is due now; delayed ones wait until the clock is advanced,
     * as idleFor does below.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void noFilledAds() {
        // FILLED is static, so without clearing it an ad left unused by one test would fill a
        // request in the next.
        FullScreenAd.FILLED.clear();
    }

    @Test
    public void launcherAdsCountTheDailyNoFillsAndTakeTheAdsATestFills() {
        // These three fill the launcher's start-up requests; the counts below show which of its
        // requests went unfilled.
        FullScreenAd.FILLED.add(new cf1());
        FullScreenAd.FILLED.add(new ft2());
        FullScreenAd.FILLED.add(new ug());
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        AdManager ads = launcher.mAdManager;
        SharedPreferences stats = launcher.getSharedPreferences("ad_stats", 0);
        // The first primary request (7, timed) and the one ahead of need on resume (4) fill nothing.
        assertEquals(2, stats.getInt("daily_req_ad_no_filled", 0));
        // With the primary request unfilled, the load time stays "-1" and the status reads fail,
        // while one ad is ready as the secondary.
        assertEquals("-1", stats.getString("load_time", null));
        assertEquals("fail", ads.status);
        assertNotNull(ads.secondaryAd);
        assertEquals(1, ads.readyCount);

        ns2 primary = new ns2();
        FullScreenAd.FILLED.add(primary);
        // Request 4 now takes the queued ns2 as the primary ad and hands it the manager's own
        // callback.
        ads.request(4);
        idle();
        assertSame(primary, ads.primaryAd);
        assertEquals("suc", ads.status);
        assertSame(ads.primaryAdCallback, primary.adEventCallback);

        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        // A finished activity can't show an ad, which drives every show below into its failure
        // path.
        finishing.finish();
        ads.show(finishing);
        idle();
        // The primary ad could not show (1) and its next request failed (0): the ad is dropped.
        assertNull(ads.primaryAd);
        assertEquals("fail", ads.status);
        // The other two ads are shown on the same finished activity; the load that follows, with
        // nothing queued, drops both, fails the secondary status and leaves the no-fill count at
        // 5.
        ads.tertiaryAd.show(finishing);
        ads.fallbackAd.show(finishing);
        ads.load();
        idle();
        assertNull(ads.tertiaryAd);
        assertNull(ads.fallbackAd);
        assertEquals("fail", ads.secondaryStatus);
        assertEquals(5, stats.getInt("daily_req_ad_no_filled", 0));
    }

    @Test
    public void themeStoreAdsLoaderTakesFilledAdsTimesThemAndCountsNoFills() {
        ns2 loaded = new ns2();
        cf1 shown = new cf1();
        ug fullScreen = new ug();
        ug preloaded = new ug();
        FullScreenAd.FILLED.addAll(Arrays.asList(loaded, shown, fullScreen, preloaded));
        AdsLoader ads = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get().adsLoader;
        idle();
        SharedPreferences stats = RuntimeEnvironment.getApplication().getSharedPreferences("ad_stats", 0);
        assertSame(loaded, ads.loadedAd);
        assertSame(ads.loadedAdCallback, loaded.adEventCallback);
        // No secondary ad was filled: the state fails and a no-fill is counted; the loaded ad stays.
        assertEquals("fail", ads.state);
        assertSame(fullScreen, ads.fullScreenAd);
        assertSame(preloaded, ads.preloadedAd);
        assertEquals(3, ads.loadedCount);
        assertEquals(1, stats.getInt("daily_req_ad_filled", 0));
        assertEquals(1, stats.getInt("daily_req_ad_no_filled", 0));
        assertNotNull(stats.getString("load_time", null));
        // Both request times read -1 once the full-screen and preloaded ads have been filled.
        assertEquals(-1L, ads.fullScreenRequestTime);
        assertEquals(-1L, ads.preloadRequestTime);

        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        // Each show on the finished activity clears one ad: the first clears the shown ad and sets
        // the state to none, the second the full-screen ad.
        ads.show(finishing);
        idle();
        assertNull(ads.shownAd);
        assertEquals("none", ads.state);
        ads.show(finishing);
        idle();
        assertNull(ads.fullScreenAd);
        assertEquals("none", ads.fullScreenState);
        // A load with nothing queued clears the loaded ad, and the no-fill count reaches 3.
        ads.load();
        idle();
        assertNull(ads.loadedAd);
        assertEquals(3, stats.getInt("daily_req_ad_no_filled", 0));
    }

    @Test
    public void composeWidgetRingsTodayCachesEachPickedPhotoCyclesThemAndKeepsThemAfterARestart() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Page 2 holds the compose widget, whose today view has a gradient background and takes
        // under half the widget's width.
        HomeScreenTest.turnTo(launcher.mWorkspace, 2);
        ComposeWidgetView widget = ViewActionListenerTest.find(launcher.mWorkspace, ComposeWidgetView.class);
        assertTrue(widget.todayView.getBackground() instanceof GradientDrawable);
        assertTrue(widget.todayView.getWidth() < widget.getWidth() / 2);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // One 1400x800 PNG serves as the content of every picked photo.
        Bitmap.createBitmap(1400, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = null;
        // Three photos picked, and one pick given up
        for (int i = 0; i < 4; i++) {
            HomeScreenTest.tap(widget.photoView);
            // Each tap on the photo view starts a pick for result, answered through the shadow: OK
            // with the photo URI in the first three rounds, cancelled with no data in the fourth.
            Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            photo = Uri.parse("content://photos/" + i);
            // The shadow resolver hands out the registered stream, which can be read only once, so
            // a fresh stream is registered for every URI, and again before the reuse below.
            shadowOf(launcher.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
            shadowOf(launcher).receiveResult(pick, i < 3 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, i < 3 ? new Intent().setData(photo) : null);
            Background.finish();
        }
        // 1400x800 is read at a quarter size: the sample size doubles until both sides fit in 512.
        Bitmap shown = ((BitmapDrawable) widget.photoView.getBackground()).getBitmap();
        // Sample 2 gives 700x400, still wider than 512, so sample 4 gives 350x200.
        assertEquals(350, shown.getWidth());
        assertEquals(200, shown.getHeight());
        // The cancelled fourth pick adds nothing, leaving three cached photos.
        assertEquals(3, widget.cachedPhotos().size());
        // Every 5 seconds the background moves to another cached photo: the first wait shows one
        // of the three, the second a different one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String cycled = widget.backgroundView.url;
        assertTrue(cycled, widget.cachedPhotos().toString().contains(cycled));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotEquals(cycled, widget.backgroundView.url);

        // A new launcher reads the cache from storage, so the three photos and the photo view's
        // background come back.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenTest.turnTo(launcher.mWorkspace, 2);
        widget = ViewActionListenerTest.find(launcher.mWorkspace, ComposeWidgetView.class);
        assertEquals(3, widget.cachedPhotos().size());
        assertNotNull(widget.photoView.getBackground());
        // Tapping the background view gives it a background from the cache.
        HomeScreenTest.tap(widget.backgroundView);
        assertNotNull(widget.backgroundView.getBackground());

        // A photo that can't be cached (a file stands where the cache folder goes) is reported.
        File cache = new File(launcher.getExternalCacheDir(), "compose_widget_cache");
        for (File cached : cache.listFiles()) {
            // File.delete removes a directory only when it is empty, so its files go first;
            // createNewFile then puts a plain file at the folder's path.
            cached.delete();
        }
        cache.delete();
        cache.createNewFile();
        // photo still holds the last loop URI; a fresh stream lets setPhoto read the picture, so
        // caching is the step that fails.
        shadowOf(launcher.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        widget.photoView.setPhoto(photo);
        Background.finish();
        assertEquals("The photo could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    /** A theme provider serving one JSON list for every path. */
    public static class ThemeProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the path, the cursor has one json column and one row with a JSON array of
            // the URI's last segment, so a query ending in icon_back_name yields
            // ["icon_back_name"].
            MatrixCursor cursor = new MatrixCursor(new String[] {"json"});
            cursor.addRow(new Object[] {"[\"" + uri.getLastPathSegment() + "\"]"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as started, so queries reach it.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void launcherReadsTheThemesIconPartsOpensFoldersAndBuildsItsSidebarOnce() throws Exception {
        // The provider is registered under test.theme, and the same authority is saved in the
        // theme preferences for the launcher to read.
        Robolectric.setupContentProvider(ThemeProvider.class, "test.theme");
        RuntimeEnvironment.getApplication().getSharedPreferences("theme", 0).edit().putString("provider_authority", "test.theme").commit();
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        Background.finish();
        assertEquals(Arrays.asList("icon_back_name"), launcher.mIconCache.iconBacks);
        assertEquals(Arrays.asList("icon_decorator_name"), launcher.mIconCache.decorators);
        // A one-element array lets the anonymous widget count its updateIconColor calls.
        int[] iconUpdates = new int[1];
        ((ViewGroup) launcher.mWorkspace.getPageAt(0)).addView(new OSBasicWidget(launcher, null) {
            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public void updateIconColor(IconCache cache) {
                iconUpdates[0]++;
            }
        }, new CellLayout.LayoutParams(0, 4, 1, 1));
        // One pause and resume must refresh the added widget's icon colour exactly once.
        controller.pause().resume();
        idle();
        assertEquals(1, iconUpdates[0]);

        // Clicking the folder icon opens its folder in the drag layer; a click on the open folder
        // closes it, leaving it without a parent.
        ViewActionListenerTest.find(launcher.mWorkspace, FolderIcon.class).performClick();
        Folder folder = ViewActionListenerTest.find(launcher.mDragLayer, Folder.class);
        folder.performClick();
        idle();
        assertNull(folder.getParent());

        SidebarLayoutCustom sidebar = ViewActionListenerTest.find(launcher.mDragLayer, SidebarLayoutCustom.class);
        assertTrue(sidebar.contentInflated);
        assertSame(sidebar, sidebar.sidebarView.getParent());
        assertSame(sidebar.weatherView.getParent(), sidebar.contentContainer);
        // Task 11 runs again on a sidebar that is already built, and the sidebar still has one
        // child, so its content is not added twice.
        new TaskRunnable(11, sidebar).run();
        assertEquals(1, sidebar.getChildCount());

        ShowBadgeListenerService service = Robolectric.setupService(ShowBadgeListenerService.class);
        service.onListenerConnected();
        long now = System.currentTimeMillis();
        // Two notifications from old.app posted at time 0 and two from new.app posted now, the
        // last of them ongoing.
        for (int i = 0; i < 4; i++) {
            Notification ongoing = new Notification();
            ongoing.flags = i == 3 ? Notification.FLAG_ONGOING_EVENT : 0;
            shadowOf(service).addActiveNotification(new StatusBarNotification(i < 2 ? "old.app" : "new.app", null, i, null, 0, 0, 0,
                    ongoing, Process.myUserHandle(), i < 2 ? 0 : now));
        }
        launcher.mNotificationCenter.loadGroups();
        idle();
        // The two old ones make one group; the recent one is listed alone; the ongoing one is left out.
        assertEquals(2, launcher.mNotificationCenter.adapter.getCount());
        // Item 1 is the old.app group, holding both of its notifications.
        assertEquals(2, launcher.mNotificationCenter.adapter.getItem(1).notifications.size());
    }

    @Test
    public void screensRunTheirTasksWhenTheyStart() throws Exception {
        File theme = ThemeStoreTest.saveTheme("t1", "{\"name\":\"T\"}");
        // Two wallpaper files and a preview image; only the wallpapers are counted as preview
        // pictures.
        new File(theme, "wallpaper_1.png").createNewFile();
        new File(theme, "wallpaper_2.png").createNewFile();
        new File(theme, "preview.png").createNewFile();
        Activity preview = ThemeStoreTest.start(ThemePreviewActivity.class, "theme_id", "t1");
        idle();
        // Android's default preferences file is the package name plus _preferences; the preview
        // screen stores its picture list there.
        SharedPreferences picks = preview.getSharedPreferences(preview.getPackageName() + "_preferences", 0);
        assertEquals(2, picks.getInt("picPreURL_size", 0));
        assertTrue(picks.getString("picPreURL_1", "").contains("wallpaper_"));

        // Saved weather JSON, so the screen can show its condition and hide the loading view.
        RuntimeEnvironment.getApplication().getSharedPreferences("weather", 0).edit()
                .putString("weather_json", "{\"city\":\"Oslo\",\"temperature\":\"3\",\"condition\":\"Snow\"}").commit();
        WidgetWeatherActivity weather = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        idle();
        assertEquals(View.INVISIBLE, weather.loadingView.getVisibility());
        assertEquals("Snow", ((TextView) weather.findViewById(R.id.weather_condition)).getText().toString());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        // The shadow activity manager reports a running service named GlLiveWallpaperServices.
        running.service = new ComponentName("app", "app.GlLiveWallpaperServices");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Arrays.asList(running));
        Intent gl = new Intent().putExtra("use_gl", true);
        // Without use_gl the preview stays open; with it, while that service runs, the screen
        // finishes.
        assertFalse(Robolectric.buildActivity(PreviewActivity.class).setup().get().isFinishing());
        PreviewActivity livePreview = Robolectric.buildActivity(PreviewActivity.class, gl).setup().get();
        idle();
        assertTrue(livePreview.isFinishing());

        // The folder config screen reads its background image path from the default preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("super_folder_bg", theme.getPath() + "/preview.png").commit();
        FolderSuperConfigActivity folder = Robolectric.buildActivity(FolderSuperConfigActivity.class).setup().get();
        idle();
        assertEquals(theme.getPath() + "/preview.png", folder.getFolderBgItem().getFilePath());
    }

    @Test
    @Config(qualifiers = "w320dp-h120dp")
    public void wallpaperPickerKeepsItsScrollAcrossARecreate() {
        // A 120dp-high screen is short enough for the picker to scroll, so 40 is a reachable
        // position; the first fragment is the navigator holding the scroll view, before and after
        // the recreate.
        ActivityController<CustomizationPickerActivity> picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup();
        ((ActivityNavigator) picker.get().getSupportFragmentManager().getFragments().get(0)).scrollView.setScrollY(40);
        picker.recreate();
        idle();
        assertEquals(40, ((ActivityNavigator) picker.get().getSupportFragmentManager().getFragments().get(0)).scrollView.getScrollY());
    }

    @Test
    public void freeStyleScreensLoadTheSavedStylesAndPreviewThePickedShape() throws Exception {
        File styles = new File(RuntimeEnvironment.getApplication().getFilesDir(), "freestyle/styles.json");
        styles.getParentFile().mkdirs();
        // Two saved styles; each freestyle screen reads this file, hides its loading view and
        // lists both.
        Files.write(styles.toPath(), "[{\"preview_name\":\"heart\"},{\"preview_name\":\"star\"}]".getBytes());
        FreeStyleSelectStyleActivity select = Robolectric.buildActivity(FreeStyleSelectStyleActivity.class).setup().get();
        Background.finish();
        assertEquals(View.GONE, select.loadingView.getVisibility());
        assertEquals(2, select.styleRecyclerView.getAdapter().getItemCount());

        FreeStyleSettingActivity setting = Robolectric.buildActivity(FreeStyleSettingActivity.class).setup().get();
        Background.finish();
        assertEquals(View.GONE, setting.loadingView.getVisibility());
        assertEquals("star", setting.styleItems.get(1).getPreview_name());
        // Picking preview 1 puts that style in the shape template, locked from editing and in the
        // template colour, and shows it in the preview view.
        setting.onPreviewClick(1);
        assertSame(setting.styleItems.get(1), setting.shapeTemplate.item);
        assertFalse(setting.shapeTemplate.editable);
        assertEquals(setting.templateColor, setting.shapeTemplate.color);
        assertSame(setting.shapeTemplate, setting.previewView.template);

        FlipWidgetConfigBottomSheet sheet = new FlipWidgetConfigBottomSheet();
        // The sheet needs a host's fragment manager; showing it and draining the looper builds its
        // model.
        sheet.show(Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager(), "flip");
        idle();
        assertNotNull(sheet.model);
    }

    @Test
    public void frameEditorSavesTheWidgetsFrameDropsItsTempFilesAndCloses() throws Exception {
        // Widget id 7 appears in the preference keys the frame is saved under.
        FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get();
        Background.finish();
        assertEquals(View.GONE, editor.getBinding().loadingView.getVisibility());
        File temp = new File(editor.getCacheDir(), "crop.png");
        temp.createNewFile();
        // One temporary file URI and one content URI; the file must be gone after saving.
        editor.tempUris.add(Uri.fromFile(temp));
        editor.tempUris.add(Uri.parse("content://photos/1"));
        // The first Button found in the window is the save action.
        ViewActionListenerTest.find(editor.getWindow().getDecorView(), Button.class).performClick();
        Background.finish();
        SharedPreferences saved = editor.getSharedPreferences("widget_box_pref", 0);
        assertEquals(editor.getFrameView().framePath, saved.getString("frame_widget_7_widget_id", null));
        assertEquals("frame", saved.getString("frame_widget_7_frame_name", null));
        assertFalse(temp.exists());
        assertEquals(View.GONE, editor.getBinding().progressBar.getVisibility());
        // Saving hides the progress bar and finishes the editor.
        assertTrue(editor.isFinishing());
    }
}
