/*
 * Robolectric tests that start the app's screens, reach their views by child position or by type,
 * and fire clicks, touches, keys and dialog buttons. Each test then checks what followed: finished
 * activities, result codes, started intents, stored preferences, broadcasts and dialog state. The
 * static helpers carry every test: start builds a ready activity, content and child walk down by
 * index, find searches by class, next pops the next started intent, waitFor polls while draining
 * the main looper, and pick drives the last colour dialog. Lookups by index tie each test to the
 * exact child order of its layout, so reordering a layout's children breaks these tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.liveeffectlib.clock.OrdinaryClockSettingActivity;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.os14.launcher.FolderIcon;
import com.welrovan.os14.launcher.HomeScreenTest;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.widget.rahmen.SelectPhotoHideActivity;
import com.widgetbox.lib.framewidget.FrameEditActivity;
import java.time.Duration;
import musicplayer.MusicPlayComponentView;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.da.config.activity.AppRecommendActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewActionListenerTest {

    /**
     * setup runs create, start and resume, so the views exist and are attached before a test
     * touches them.
     */
    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Gives the root of the layout the activity set, which is the first child of the
     * android.R.id.content frame, or null if nothing was set.
     */
    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The cast is unchecked, so a view that is not a group throws ClassCastException. An index
     * past the end gives null, and the caller's next call on it then fails with
     * NullPointerException.
     */
    static View child(View view, int index) {
        return ((ViewGroup) view).getChildAt(index);
    }

    /**
     * Depth-first, pre-order search: the view itself is tested first, then each child's subtree in
     * index order, so the first match in layout order wins. A leaf view skips the loop because the
     * instanceof test fails. Returns null when nothing matches, for example when a dialog's decor
     * view holds no ListView.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void closeButtonsFinishTheirScreensAndTabsTurnPages() {
        // On the recommend screen, child 0 of the root is the close control. Child 1 is an ad
        // panel, and its own first child hides that panel.
        AppRecommendActivity recommend = start(AppRecommendActivity.class);
        View ad = child(content(recommend), 1);
        child(ad, 0).performClick();
        assertEquals(View.GONE, ad.getVisibility());
        child(content(recommend), 0).performClick();
        assertTrue(recommend.isFinishing());

        ChoseAppsActivity chooser = start(ChoseAppsActivity.class);
        child(content(chooser), 0).performClick();
        // A chooser closed this way must report RESULT_CANCELED, so a caller waiting for a result
        // receives no app.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());

        DraggableGridViewPagerTestActivity pages = start(DraggableGridViewPagerTestActivity.class);
        // Child 1 holds the page tabs, so a click on tab index 2 must move the pager to page 2.
        child(child(content(pages), 1), 2).performClick();
        assertEquals(2, pages.pager.getCurrentItem());
        child(content(pages), 0).performClick();
        assertTrue(pages.isFinishing());
    }

    @Test
    public void settingRowTogglesItsCheckBox() {
        IconShapeSettingActivity shape = start(IconShapeSettingActivity.class);
        // The click goes to the row, not to the box, and must leave the bound check box checked.
        child(content(shape), 0).performClick();
        assertTrue(shape.binding.checkBox.isChecked());
    }

    @Test
    public void iconEditSwitchesStoreTheConfigAndNotify() {
        // Stores target 6 before the screen starts so the fragment reads it. Switching the target
        // on must give 7 and switching it off must give 6 again, a shift of one.
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putInt("icon_target", 6).apply();
        IconShapeSettingActivity shape = start(IconShapeSettingActivity.class);
        IconEditFragment editor = (IconEditFragment) shape.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        editor.fillColorSwitch.setChecked(true);
        assertTrue(editor.getConfig().getFillColor());
        // The first broadcast sent after the fill switch must carry
        // AppUtils.ACTION_CONFIG_CHANGED.
        assertEquals(AppUtils.ACTION_CONFIG_CHANGED, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        editor.targetSwitch.setChecked(true);
        assertEquals(7, editor.getConfig().getTarget());
        editor.targetSwitch.setChecked(false);
        assertEquals(6, editor.getConfig().getTarget());
    }

    @Test
    public void liveWallpaperOptionDialogSavesThePickedOption() {
        LiveWallpaperActivity activity = start(LiveWallpaperActivity.class);
        // On a fresh start the option dialog must show its first entry checked. Clicking position
        // 2 must store 2 and dismiss the dialog.
        child(child(content(activity), 0), 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        assertTrue(((CheckedTextView) list.getAdapter().getView(0, null, list)).isChecked());
        list.performItemClick(null, 2, 2);
        assertEquals(2, LiveWallpaperActivity.getSavedOption(activity));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customColorDialogGivesThePickedColourOpaqueWithoutAlphaSlider() {
        LiveWallpaperActivity activity = start(LiveWallpaperActivity.class);
        ColorPickerFragment picker = (ColorPickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Sets alpha 0x80 directly on the field. The dialog must open at 0xff336699, the same RGB
        // with alpha forced to 0xff, and confirming must keep that opaque value in the field and
        // under KEY_COLOR.
        picker.color = 0x80336699;
        child(picker.getView(), 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0xff336699, find(dialog.getWindow().getDecorView(), ColorPickerLayout.class).getColor());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main looper so anything the button posted runs before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xff336699, picker.color);
        assertEquals(0xff336699, AppUtils.getPrefs(activity).getInt(ColorPickerFragment.KEY_COLOR, 0));
    }

    /**
     * Polls up to 200 times, sleeping 10 ms and draining the main looper each round, which gives
     * background work about two seconds to deliver. The final assert fails the test if the
     * condition never held.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each call consumes one intent in the order the activity started them, and gives null when
     * none are left.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeScreenWidgetsOpenTheirScreensAndPlayPause() {
        Launcher launcher = start(Launcher.class);
        // Each widget found in the workspace must start its own screen and pass its own widget_id.
        PhotoWidgetView photo = find(launcher.mWorkspace, PhotoWidgetView.class);
        photo.performClick();
        Intent intent = next(launcher);
        assertEquals(SelectPhotoHideActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(photo.widgetId, intent.getIntExtra("widget_id", 0));
        FreeStyleWidgetView style = find(launcher.mWorkspace, FreeStyleWidgetView.class);
        style.performClick();
        intent = next(launcher);
        assertEquals(FreeStyleSelectStyleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(style.widgetId, intent.getIntExtra("widget_id", 0));
        // icon_size must be 48 dp in pixels, truncated to int; at density 2.0 that is 96.
        assertEquals((int) (48 * launcher.getResources().getDisplayMetrics().density), intent.getIntExtra("icon_size", 0));
        MusicPlayComponentView music = find(launcher.mWorkspace, MusicPlayComponentView.class);
        // Play/pause must dispatch KEYCODE_MEDIA_PLAY_PAUSE through the audio manager and then
        // show the music_play background.
        music.playPauseButton.performClick();
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, shadowOf((AudioManager) launcher.getSystemService(Activity.AUDIO_SERVICE)).getDispatchedMediaKeyEvents().get(0).getKeyCode());
        assertEquals(R.drawable.music_play, shadowOf(music.playPauseButton.getBackground()).getCreatedFromResId());
        find(launcher.mWorkspace, WeatherWidgetView.class).mWidgetContainer.performClick();
        assertEquals(WidgetWeatherActivity.class.getName(), next(launcher).getComponent().getClassName());

        FrameEditActivity frame = start(FrameEditActivity.class);
        // A tap on the frame screen's root must record Uri.EMPTY as the first crop entry and start
        // an ACTION_PICK intent.
        content(frame).performClick();
        assertEquals(Uri.EMPTY, frame.frameItem.getFrame_item_crop().get(0));
        assertEquals(Intent.ACTION_PICK, next(frame).getAction());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void notificationCentreOpensBySwipingDownClearsGroupsOpensItsScreensAndItsSlotsTakeApps() throws Exception {
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("launch_panel_0", "a.pkg/.Main").apply();
        ComponentName notes = HomeScreenTest.install("org.notes", "Notes");
        Launcher launcher = start(Launcher.class);
        NotificationCenterView centre = launcher.mNotificationCenter;
        // A downward swipe of 200 on the workspace must show the centre with a fully opaque
        // background (alpha 255).
        HomeScreenTest.swipe(launcher.mWorkspace, 0, 200);
        assertEquals(View.VISIBLE, centre.getVisibility());
        assertEquals(255, ((ColorDrawable) centre.getBackground()).getAlpha());
        // Below its last row a sideways swipe turns no page and a tap opens no folder behind it
        shadowOf(Looper.getMainLooper()).idle();
        // Sends one gesture at y = 700: DOWN at x = 300, MOVE at 200 and 100, UP at 0. The
        // workspace must keep scrollX at 0.
        for (int x = 300; x >= 0; x -= 100) {
            launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, x == 300 ? MotionEvent.ACTION_DOWN : x > 0 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, 700, 0));
        }
        assertEquals(0, launcher.mWorkspace.getScrollX());
        HomeScreenTest.tap(find(launcher.mWorkspace, FolderIcon.class));
        // The drag layer keeping a single child shows that no folder opened over the centre.
        assertEquals(1, launcher.mDragLayer.getChildCount());
        ShowBadgeListenerService service = Robolectric.setupService(ShowBadgeListenerService.class);
        service.onListenerConnected();
        // Three notifications come from two packages. After child 2 refreshes the list, the
        // adapter holds two rows, one per package.
        shadowOf(service).addActiveNotification("a.pkg", 1, new Notification());
        shadowOf(service).addActiveNotification("a.pkg", 2, new Notification());
        shadowOf(service).addActiveNotification("b.pkg", 3, new Notification());
        child(centre, 2).performClick();
        waitFor(() -> centre.adapter.getCount() == 2);
        // With row 0 selected, child 4 must remove that row and reset the selection to -1. It must
        // also leave one active notification, so two were cancelled together.
        centre.adapter.selectedPosition = 0;
        child(centre, 4).performClick();
        assertEquals(1, centre.adapter.getCount());
        assertEquals(-1, centre.adapter.selectedPosition);
        assertEquals(1, service.getActiveNotifications().length);
        // Clear all empties the list
        HomeScreenTest.tap(child(centre, 5));
        assertEquals(0, service.getActiveNotifications().length);
        assertEquals(0, centre.adapter.getCount());
        child(centre, 6).performClick();
        assertEquals(Settings.ACTION_SETTINGS, next(launcher).getAction());

        // Slot 0 starts its preset, with the short form a.pkg/.Main expanded to class a.pkg.Main.
        child(child(centre, 7), 0).performClick();
        assertEquals(new ComponentName("a.pkg", "a.pkg.Main"), next(launcher).getComponent());
        // An empty slot opens the chooser; the app picked there is kept for the slot, which then starts it
        child(child(centre, 7), 1).performClick();
        // Replays the slot's request by hand. The chooser is built with the same intent, Notes is
        // clicked at its adapter position, and the chooser's result is fed back to the launcher.
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, pick.intent).setup().get();
        ListView apps = (ListView) child(content(chooser), 1);
        apps.performItemClick(null, ((ArrayAdapter) apps.getAdapter()).getPosition("Notes"), 0);
        shadowOf(launcher).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(notes.flattenToString(), AppUtils.getPrefs(launcher).getString("launch_panel_1", null));
        // Index 1 of the compound drawables is the top one, so a filled slot must show the app's
        // icon above its label.
        assertNotNull(((TextView) child(child(centre, 7), 1)).getCompoundDrawables()[1]);
        HomeScreenTest.tap(child(child(centre, 7), 1));
        assertEquals(notes, next(launcher).getComponent());
        // The four slots share the screen's width, all of one size
        for (int i = 0; i < 4; i++) {
            // Four equal slots at 80 px each fill a row 320 px wide.
            assertEquals(80, child(child(centre, 7), i).getWidth());
            assertEquals(child(centre, 7).getHeight(), child(child(centre, 7), i).getHeight());
        }

        // Registers a settings activity for the notification listener action so that the intent
        // resolves. Child 1 must then hide the centre and start that action.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "android";
        settings.activityInfo.name = "Settings";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), settings);
        child(centre, 1).performClick();
        assertEquals(View.GONE, centre.getVisibility());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, next(launcher).getAction());
        // The centre is reopened each time to check its other two ways of closing: child 0, and
        // the release of the back key.
        HomeScreenTest.swipe(launcher.mWorkspace, 0, 200);
        child(centre, 0).performClick();
        assertEquals(View.GONE, centre.getVisibility());
        HomeScreenTest.swipe(launcher.mWorkspace, 0, 200);
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, centre.getVisibility());
    }

    @Test
    public void clockColourScreenShowsItsFaceTicksKeepsItsColoursAndHasFourColours() {
        // The controller is kept so the screen can be paused later in the test.
        ActivityController<OrdinaryClockSettingActivity> screen = Robolectric.buildActivity(OrdinaryClockSettingActivity.class).setup();
        OrdinaryClockSettingActivity clock = screen.get();
        clock.colorRow.performClick();
        // Confirming the row's dialog with a half-transparent colour must keep the colour as
        // given, alpha included.
        pick(0x80112233);
        assertEquals(0x80112233, clock.color);
        // A face colour's slot (after the row and the face) shows its colour and opens the dialog at it.
        ViewGroup root = (ViewGroup) clock.colorRow.getParent();
        ImageView slot = (ImageView) root.getChildAt(3);
        // Before editing, the face's second pair colour is opaque. The slot must open the dialog
        // at that colour. After the pick, the face and the slot drawable must both hold
        // 0x80445566, and reopening the slot must start there.
        int shown = clock.clockView.getSimpleOrdinaryClock().pairColors[1];
        assertEquals(0xFF, shown >>> 24);
        slot.performClick();
        assertEquals(shown, pick(0x80445566));
        assertEquals(0x80445566, clock.clockView.getSimpleOrdinaryClock().pairColors[1]);
        assertEquals(0x80445566, ((ColorDrawable) slot.getDrawable()).getColor());
        slot.performClick();
        assertEquals(0x80445566, pick(0x80445566));
        // The face ticks each second while it is on screen.
        shadowOf(clock.clockView).clearWasInvalidated();
        // One second of looper time must redraw the face while it is on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(clock.clockView).wasInvalidated());
        clock.clockView.setTranslationX(-1000);
        // After the face moves off screen, one second lets the tick already pending run out. Only
        // then is invalidation cleared, and three more seconds must bring no redraw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(clock.clockView).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(shadowOf(clock.clockView).wasInvalidated());
        screen.pause();
        // After the pause, a new instance must read back the edited pair colour.
        clock = start(OrdinaryClockSettingActivity.class);
        assertEquals(0x80445566, clock.pairColors[1]);
        root = (ViewGroup) clock.colorRow.getParent();
        ((CheckBox) root.getChildAt(4)).setChecked(true);
        clock = start(OrdinaryClockSettingActivity.class);
        assertFalse(clock.editingPairColors);
        root = (ViewGroup) clock.colorRow.getParent();
        root.getChildAt(5).performClick();
        pick(0x80778899);
        assertEquals(0x80778899, clock.quadColors[3]);
        assertArrayEquals(clock.quadColors, clock.clockView.getSimpleOrdinaryClock().quadColors);
    }

    /** Picks the colour in the colour dialog shown last (no hex entry) and confirms it; gives the colour it opened at. */
    private static int pick(int color) {
        // Fails with ClassCastException if the last dialog is not a colour dialog.
        ColorSelectDialog dialog = (ColorSelectDialog) ShadowDialog.getLatestDialog();
        ColorPickerLayout picker = find(dialog.getWindow().getDecorView(), ColorPickerLayout.class);
        // Read before setColor, so the caller learns the colour the dialog opened at.
        int opened = picker.getColor();
        assertEquals(View.GONE, picker.hexField.getVisibility());
        picker.setColor(color);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the looper so the choice reaches the screen before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }
}
