/*
 * Robolectric tests for ActionRunnable codes and for screens that post their work to the main
 * looper. Most checks follow idle(), because the code under test posts its effect instead of
 * running it at once. AdLoader.interstitialShown, FullScreenAd.FILLED and
 * Launcher.sEditModeFromLauncherSetting are static, so tests set them directly. Those values stay
 * set past the end of each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.media3.ui.LegacyPlayerControlView;

import ads_mobile_sdk.FullScreenAd;
import ads_mobile_sdk.ns2;

import com.liblauncher.launcherguide.BringToFrontActivity;
import com.welrovan.os14.launcher.DragView;
import com.welrovan.os14.launcher.FolderIcon;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.LauncherSettingsProvider;
import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.MineThemeView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.welrovan.os14.launcher.Launcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own plain Activity to
     * use as a context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs the tasks already posted to the main looper, which lets posted work finish before the
     * next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsAndTheHomeScreenInEditModeShowTheirFilledAd() {
        // The flag is static, so it is cleared before each step; otherwise a show from an earlier
        // step would pass the check.
        AdLoader.interstitialShown = false;
        // One filled ad is queued for the settings screen to take and show.
        FullScreenAd.FILLED.add(new ns2());
        AdLoader loader = AdLoader.getInstance(Robolectric.buildActivity(LauncherSetting.class).setup().get());
        idle();
        assertTrue(AdLoader.interstitialShown);
        assertEquals("setting", loader.pendingRequest.placement);
        assertTrue(loader.pendingRequest.fillTime > 0);
        // After the ad is shown, the request still records the "setting" placement and a positive
        // fill time, while currentAd is cleared.
        assertNull(loader.currentAd);
        AdLoader.interstitialShown = false;
        // With this static flag set, building the Launcher counts as edit mode, which gives the
        // "edit_mode" placement.
        Launcher.sEditModeFromLauncherSetting = true;
        // Two more ads are queued, and FILLED must be empty afterwards, so showing in edit mode
        // takes every queued ad.
        FullScreenAd.FILLED.addAll(List.of(new ns2(), new ns2()));
        Robolectric.buildActivity(Launcher.class).setup();
        idle();
        assertTrue(AdLoader.interstitialShown);
        assertEquals("edit_mode", loader.pendingRequest.placement);
        assertEquals("none", loader.pendingRequest.state);
        assertTrue(FullScreenAd.FILLED.isEmpty());
    }

    @Test
    public void libraryRunnablesGoBackHideViewsAndDeliverTheHoverExit() {
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // A dispatcher with no registered callbacks runs its fallback on back press, so the
        // code-16 runnable alone must finish the screen.
        new OnBackPressedDispatcher(new ActionRunnable(16, screen)).onBackPressed();
        assertTrue(screen.isFinishing());
        View view = new View(activity);
        // Code 18 with a list of views makes every view in the list INVISIBLE.
        new ActionRunnable(18, new ArrayList<>(List.of(view))).run();
        assertEquals(View.INVISIBLE, view.getVisibility());
        ComposeHostView host = new ComposeHostView(activity);
        LegacyPlayerControlView controls = new LegacyPlayerControlView(activity);
        FrameLayout content = new FrameLayout(activity);
        content.addView(host);
        content.addView(controls);
        activity.setContentView(content);
        List<Integer> hovers = new ArrayList<>();
        host.setOnHoverListener((v, e) -> hovers.add(e.getActionMasked()));
        long now = SystemClock.uptimeMillis();
        MotionEvent exit = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_EXIT, 1, 1, 0);
        // Hover events come from pointer sources, so the exit event is marked as mouse input.
        exit.setSource(android.view.InputDevice.SOURCE_MOUSE);
        host.dispatchGenericMotionEvent(exit);
        // The host delays the hover exit: right after dispatch the pending flag is set and the
        // listener has not yet seen the event.
        assertTrue(host.hoverExitPending && hovers.isEmpty());
        idle();
        // Once the looper runs, the listener gets exactly one HOVER_EXIT and the pending flag is
        // cleared.
        assertEquals(List.of(MotionEvent.ACTION_HOVER_EXIT), hovers);
        assertFalse(host.hoverExitPending);
        controls.show(3000);
        // After show(3000), moving the clock forward 3000 ms must hide the controls as GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, controls.getVisibility());
    }

    @Test
    public void screensFinishFillTheirListOrRecreateOnceUp() {
        BringToFrontActivity front = Robolectric.buildActivity(BringToFrontActivity.class).setup().get();
        SidebarEditActivity sidebar = Robolectric.buildActivity(SidebarEditActivity.class).setup().get();
        // Both screens post setup work: after idle, the front screen is finishing and the sidebar
        // list has its adapter while deferred is null.
        idle();
        assertTrue(front.isFinishing());
        assertSame(sidebar.adapter, sidebar.list.getAdapter());
        assertNull(sidebar.deferred);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        Activity before = screen.get();
        // Code 0 with an activity recreates it; after idle the controller holds a new instance.
        new ActionRunnable(0, before).run();
        idle();
        assertNotSame(before, screen.get());
        boolean[] ran = {false};
        // Code 9 calls the given Function0 at once, which the flag checks without any idle.
        new ActionRunnable(9, (Function0<Unit>) () -> {
            ran[0] = true;
            return Unit.INSTANCE;
        }).run();
        assertTrue(ran[0]);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        int pages = launcher.mWorkspace.getChildCount();
        // Code 27 with the Launcher must leave the workspace page count as it was.
        new ActionRunnable(27, launcher).run();
        assertEquals(pages, launcher.mWorkspace.getChildCount());
    }

    @Test
    public void draggedFolderPictureLeavesTheScreenOnceTheFingerLifts() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ViewGroup page = (ViewGroup) launcher.mWorkspace.getPageAt(0);
        // Every folder icon on page 0 is long-pressed, and each press must be handled so that a
        // drag view is put up.
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof FolderIcon) {
                assertTrue(page.getChildAt(i).performLongClick());
            }
        }
        DragView drag = launcher.mDragLayer.mDragView;
        assertSame(launcher.mDragLayer, drag.getParent());
        // A lift at (5, 5) does not detach the drag view right away; it is removed only once
        // posted work runs.
        launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(launcher.mDragLayer, drag.getParent());
        idle();
        assertNull(drag.getParent());
    }

    @Test
    public void minePagePicturePickedBecomesTheWallpaperAndThePageIsReadAgain() throws Exception {
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "a.png"))) {
            // A real PNG is written before the tabs are built, so the pictures page starts with
            // one file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MineTabActivity tabs = Robolectric.buildActivity(MineTabActivity.class).setup().get();
        tabs.selectTab(1); // the pictures'
        MineThemeView mine = tabs.mineView;
        // An empty b.png is added after the page has loaded, so a count of 2 shows the list was
        // read again after the click.
        new File(pictures, "b.png").createNewFile();
        // Clicking item 0 sets that picture as the system wallpaper, which the shadow
        // WallpaperManager records.
        mine.performItemClick(null, 0, 0);
        Background.finish();
        assertEquals(2, mine.getCount());
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void launcherPreviewEndsAndClosesItsResourcesOnceTheAskingScreenDies() {
        LauncherSettingsProvider provider = Robolectric.setupContentProvider(LauncherSettingsProvider.class);
        List<IBinder.DeathRecipient> hosts = new ArrayList<>();
        Bundle extras = new Bundle();
        // Overriding linkToDeath keeps the provider's death recipient, so the test can later
        // pretend the host died.
        extras.putBinder("host_token", new Binder() {
            @Override
            public void linkToDeath(IBinder.DeathRecipient recipient, int flags) {
                hosts.add(recipient);
            }
        });
        provider.call("get_preview", null, extras);
        PreviewSurfaceRenderer preview = provider.previewRenderer;
        boolean[] closed = {false};
        // A close hook is added to the preview's resources to prove they are closed on teardown.
        preview.previewContext.resources.add(() -> closed[0] = true);
        // Simulating the host's death must, after idle, mark the renderer destroyed and run the
        // close hook.
        hosts.get(0).binderDied();
        idle();
        assertTrue(preview.destroyed && closed[0]);
    }

    @Test
    public void iconShapeScaleIsWrittenToTheSettingsProviderWhereTheSliderSettlesAndShownAgain() throws Exception {
        IconShapeActivity screen = Robolectric.buildActivity(IconShapeActivity.class).setup().get();
        IconMaskController controller = screen.controller;
        assertNull(controller.readApplied());
        screen.scaleBar.setProgress(50);
        shadowOf(screen.scaleBar).getOnSeekBarChangeListener().onStopTrackingTouch(screen.scaleBar);
        // The write happens off the main looper, so the test polls for up to 100 times 20 ms,
        // about two seconds.
        for (int i = 0; i < 100 && controller.readApplied() == null; i++) {
            Thread.sleep(20);
        }
        // Progress 50 is written as mask_scale 0.5, with the circle mask and zero offsets.
        assertEquals("{\"mask_name\":\"circle\",\"mask_scale\":0.5,\"mask_offsetX\":0,\"mask_offsetY\":0}", controller.readApplied());
        // The toast is posted to the main looper, so each poll also idles it.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Icon shape applied", ShadowToast.getTextOfLatestToast());
        // The first option's scale is set to NaN before code 21 runs with the controller; a fresh
        // screen must still show progress 50.
        controller.options.get(0).scale = Float.NaN;
        new ActionRunnable(21, controller).run();
        assertEquals(50, Robolectric.buildActivity(IconShapeActivity.class).setup().get().scaleBar.getProgress());
    }
}
