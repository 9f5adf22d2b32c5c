/*
 * Starts each screen or view, clicks its controls and asserts what follows: the next started
 * intent, result codes, default shared preferences, broadcasts, toasts, shown sheets or dialogs,
 * and whether the activity finishes. The helpers read that state from Robolectric shadows. next()
 * consumes one started intent, sheet() flushes pending fragment transactions before looking up a
 * tag, and broadcasts() flattens every sent intent to action@package. The paid flag,
 * LauncherHelper.fontApplier and SelectAppsActivity.sAppList are static process state, so tests
 * reset what they change, and unpay() clears the paid flag after every test.
 */
package unnamed;

import static com.welrovan.os14.launcher.HomeScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ViewActionListenerTest.child;
import static unnamed.ViewActionListenerTest.content;
import static unnamed.ViewActionListenerTest.find;
import static unnamed.ViewActionListenerTest.start;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.example.feedback_client.FeedbackFAQActivity;
import com.example.search.CardManager;
import com.example.search.SearchActivity;
import com.google.android.material.datepicker.n;
import com.google.android.material.internal.CheckableImageButton;
import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.liblauncher.wallpaperwall.WallpaperWallGuideActivity;
import com.liblauncher.wallpaperwall.service.WallpaperWallServices;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.LauncherSettingTest;
import com.welrovan.os14.launcher.PrimeSubsectionActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;
import com.welrovan.os14.launcher.font.XLauncherFontApplier;
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;
import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.font.preview.FontPreviewActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of ClickDispatcher and ViewClickDispatcher, each started from the screen or view that owns it. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatchersTest {

    /**
     * Consumes one intent started with startActivity, so repeated calls never return the same
     * start, and null comes back once none are left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Every setting asserted below is read from the application's default shared preferences, so
     * writes from any screen or sheet are visible here.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * show() and dismiss() on a DialogFragment commit asynchronously. Running pending transactions
     * first lets findFragmentByTag see a sheet that was just shown and return null for one that
     * was just dismissed.
     */
    private static DialogFragment sheet(FragmentManager fragments, String tag) {
        fragments.executePendingTransactions();
        return (DialogFragment) fragments.findFragmentByTag(tag);
    }

    /**
     * Each broadcast becomes "action@package" so a test can compare the whole ordered list at
     * once. An intent with no package reads "...@null" through string concatenation.
     */
    private static ArrayList<String> broadcasts() {
        ArrayList<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction() + "@" + intent.getPackage());
        }
        return actions;
    }

    /**
     * Runs after every test, so a test that marks the app as paid cannot carry that into the next
     * test.
     */
    @After
    public void unpay() {
        PlayBilling.setPaidForTest(false);
    }

    /**
     * Each close or cancel button only has to finish its own screen. The select screen's cancel
     * must also leave RESULT_CANCELED as its result.
     */
    @Test
    public void closeButtonsFinishTheirScreens() {
        NotificationToolbarMoreActivity toolbar = start(NotificationToolbarMoreActivity.class);
        toolbar.cancelButton.performClick();
        SetDefaultLauncherActivity guide = start(SetDefaultLauncherActivity.class);
        guide.laterButton.performClick();
        CardManager cards = start(CardManager.class);
        cards.doneButton.performClick();
        PrimeSubsectionActivity prime = start(PrimeSubsectionActivity.class);
        prime.closeButton.performClick();
        // The FAQ screen's close button lives in its first fragment rather than in the activity.
        FeedbackFAQActivity faq = start(FeedbackFAQActivity.class);
        ((ClosableFragment) faq.getSupportFragmentManager().getFragments().get(0)).closeButton.performClick();
        SelectAppsActivity select = start(SelectAppsActivity.class);
        select.cancelButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
        // The finish checks are gathered at the end, and activity.toString() names the failing
        // screen in the message.
        for (Activity activity : new Activity[]{toolbar, guide, cards, prime, faq, select}) {
            assertTrue(activity.toString(), activity.isFinishing());
        }
    }

    @Test
    public void buttonsStartTheirScreens() {
        HideAppsShowActivity hidden = start(HideAppsShowActivity.class);
        hidden.editButton.performClick();
        assertEquals(33, shadowOf(hidden).getNextStartedActivityForResult().requestCode);
        HomeActivity studio = start(HomeActivity.class);
        // The icon studio's first content child opens the editor screen with a "config" extra.
        child(content(studio), 0).performClick();
        Intent editor = next(studio);
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("", editor.getStringExtra("config"));
        com.example.feedback_client.MainActivity feedback = start(com.example.feedback_client.MainActivity.class);
        feedback.faqButton.performClick();
        assertEquals(FeedbackFAQActivity.class.getName(), next(feedback).getComponent().getClassName());
        SearchActivity search = start(SearchActivity.class);
        search.editCardsButton.performClick();
        // The card editor receives the search screen's own card list as the "list" extra, compared
        // by equality.
        assertEquals(search.cardList, shadowOf(search).getNextStartedActivityForResult().intent.getStringArrayListExtra("list"));
        com.videoclip.MainActivity clip = start(com.videoclip.MainActivity.class);
        // Pick and replace each start an activity for a result. Each
        // getNextStartedActivityForResult call consumes one of them, so the two asserts read two
        // different starts: one by request code, the other by MIME type.
        clip.pickButton.performClick();
        clip.replaceButton.performClick();
        assertEquals(1002, shadowOf(clip).getNextStartedActivityForResult().requestCode);
        assertEquals("video/*", shadowOf(clip).getNextStartedActivityForResult().intent.getType());
        SetDefaultLauncherActivity guide = start(SetDefaultLauncherActivity.class);
        // Setting the default launcher starts an intent carrying the home category and also
        // finishes the guide.
        guide.setButton.performClick();
        assertTrue(next(guide).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void primeUnlockOpensThePurchasePageUntilPaid() {
        LauncherSetting settings = start(LauncherSetting.class);
        LauncherSettingTest.click(settings, "click_19");
        // Yields the prime features screen that the settings click opened, so its buttons can be
        // tapped.
        ABCPrimeFeaturesPrefActivity prime = ThemeStoreTest.next(settings, ABCPrimeFeaturesPrefActivity.class);
        tap(prime.getListView()); // below the buttons, by mistake: nothing opens
        assertNull(next(prime));
        // While unpaid, unlock opens the purchase page and keeps this screen open beneath it.
        tap(prime.unlockButton);
        assertEquals(PrimeSubsectionActivity.class.getName(), next(prime).getComponent().getClassName());
        assertFalse(prime.isFinishing());
        // Once paid, unlock starts nothing, shows the already-unlocked toast and finishes the
        // screen.
        PlayBilling.setPaidForTest(true);
        tap(prime.unlockButton);
        assertNull(next(prime));
        assertEquals(prime.getString(R.string.prime_already_unlocked), ShadowToast.getTextOfLatestToast());
        assertTrue(prime.isFinishing());
    }

    @Test
    public void storeOpensTheTabItIsAskedFor() {
        // The tab_name extra chooses the tab, and LIVE_WALLPAPER makes setup start the live
        // wallpaper screen at once.
        Intent liveTab = new Intent().putExtra("tab_name", "LIVE_WALLPAPER");
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, liveTab).setup().get();
        assertEquals(LiveWallpaperActivity.class.getName(), next(store).getComponent().getClassName());
    }

    @Test
    public void settingsAreStoredAndBroadcast() {
        HomeActivity studio = start(HomeActivity.class);
        child(content(studio), 1).performClick();
        // The theme_key extra is the value that save stores as pref_widget_clock_theme_key.
        Intent themed = new Intent().putExtra("theme_key", "neon");
        ClockSettingActivity clock = Robolectric.buildActivity(ClockSettingActivity.class, themed).setup().get();
        clock.binding.wallpaperColorSwitch.setChecked(true);
        clock.saveButton.performClick();
        assertTrue(prefs().getBoolean("clock_color_adapter_wallpaper", false));
        assertEquals("neon", prefs().getString("pref_widget_clock_theme_key", null));
        // A save that applies a theme sets themeChanged, and the same save finishes the screen.
        assertTrue(clock.themeChanged && clock.isFinishing());
        String pkg = "@" + clock.getPackageName();
        // Both broadcasts carry the app's own package, and the list keeps the order in which they
        // were sent during this test.
        assertEquals(java.util.Arrays.asList("apply_icon_pack" + pkg, "action_clock_view_update" + pkg), broadcasts());
        // Opened with source 101, the screen saves without changing the theme and sends no
        // broadcast, so the count stays at 2.
        ClockSettingActivity dropped = Robolectric.buildActivity(ClockSettingActivity.class, new Intent().putExtra("source", 101)).setup().get();
        dropped.saveButton.performClick();
        assertFalse(dropped.themeChanged);
        assertEquals(2, broadcasts().size());
        // The toolbar's checkboxes are saved as one string, each box as 1 or 0 followed by a
        // semicolon in view order. Unchecking the second of five boxes gives 1;0;1;1;1;.
        NotificationToolbarMoreActivity toolbar = start(NotificationToolbarMoreActivity.class);
        ((CheckBox) child(content(toolbar), 1)).setChecked(false);
        toolbar.doneButton.performClick();
        assertEquals("1;0;1;1;1;", prefs().getString("pref_notification_toolbar_more", null));
        assertTrue(toolbar.isFinishing());
    }

    @Test
    public void iconStudioSheetsEditTheIcon() {
        MainActivity studio = start(MainActivity.class);
        FragmentManager fragments = studio.getSupportFragmentManager();
        // The studio's fragments are read by position: 0 edits the colour, 1 the fill and 2 the
        // icon pack.
        ColorEditFragment colour = (ColorEditFragment) fragments.getFragments().get(0);
        colour.getView().performClick();
        // Sheets open in the clicked fragment's child fragment manager, so they are looked up
        // there and not in the activity's.
        ColorEditBottomSheet edit = (ColorEditBottomSheet) sheet(colour.getChildFragmentManager(), "ColorEditBottomSheetFragment");
        // The edit sheet is handed the studio config's current colour.
        assertEquals(studio.config.getColor(), edit.getColorInfo());
        // Child 1 of the edit sheet opens the select sheet in mode 1, whose fifth entry sets
        // white. Child 0, used for the fill below, opens mode 0, whose first entry sets red.
        child(edit.getView(), 1).performClick();
        ColorSelectSheet greys = (ColorSelectSheet) sheet(colour.getChildFragmentManager(), "ColorSelectFragment");
        assertEquals(1, greys.mode);
        child(greys.getView(), 4).performClick();
        assertEquals(Color.WHITE, studio.config.getColor().color);
        FillEditFragment fill = (FillEditFragment) fragments.getFragments().get(1);
        fill.getView().performClick();
        edit = (ColorEditBottomSheet) sheet(fill.getChildFragmentManager(), "ColorEditBottomSheetFragment");
        child(edit.getView(), 0).performClick();
        ColorSelectSheet colours = (ColorSelectSheet) sheet(fill.getChildFragmentManager(), "ColorSelectFragment");
        assertEquals(0, colours.mode);
        child(colours.getView(), 0).performClick();
        assertEquals(Color.RED, studio.config.getFill().color);
        fragments.getFragments().get(2).getView().performClick();
        // Picking the first icon pack stores this app's own package name under icon_pack.
        child(sheet(fragments, "IconPackSelectFragment").getView(), 0).performClick();
        assertEquals(studio.getPackageName(), prefs().getString("icon_pack", null));
        // Reset returns a bar to the default it was built with: 100 for the bar in the layout, and
        // 7 for the one built here with 7.
        SeekbarContainerView scale = find(content(studio), SeekbarContainerView.class);
        scale.resetButton.performClick();
        assertEquals(100, scale.views.seekBar.getProgress());
        SeekbarContainerView given = new SeekbarContainerView(studio, "angle", 7);
        given.resetButton.performClick();
        assertEquals(7, given.views.seekBar.getProgress());
    }

    @Test
    public void pickerSectionsShowTheirSheets() {
        CustomizationPickerActivity picker = start(CustomizationPickerActivity.class);
        FragmentManager fragments = picker.getSupportFragmentManager();
        ActivityNavigator navigator = (ActivityNavigator) fragments.getFragments().get(0);
        // The recommend section's more button opens a sheet bound to that same section view.
        navigator.recommendSectionView.moreButton.performClick();
        WallpaperRecommendBottomSheet more = (WallpaperRecommendBottomSheet) sheet(fragments, "WallpaperRecommendBottomSheetFragment");
        assertEquals(navigator.recommendSectionView, more.sectionView);
        // Each section opens its own sheet, tagged SectionBottomSheet plus a number (0 for
        // wallpaper, 3 for clock), and the sheet keeps the section's name as its selection.
        navigator.wallpaperSection.performClick();
        navigator.clockSection.performClick();
        assertEquals("wallpaper", ((WallpaperRecommendBottomSheet) sheet(fragments, "SectionBottomSheet0")).selection);
        assertEquals("clock", ((WallpaperRecommendBottomSheet) sheet(fragments, "SectionBottomSheet3")).selection);
        ((WallpaperSettingsFragment) fragments.getFragments().get(1)).optionButton.performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choosing the item at position 2 stores 2 as live_wallpaper_option and dismisses the
        // dialog.
        options.performItemClick(options.getChildAt(2), 2, 2);
        assertEquals(2, prefs().getInt("live_wallpaper_option", 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The navigator's back button finishes the whole picker activity.
        navigator.backButton.performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void flipClockSettingsApplyAndClose() {
        ClockSettingActivity clock = start(ClockSettingActivity.class);
        clock.flipButton.performClick();
        FlipWidgetConfigBottomSheet flip = (FlipWidgetConfigBottomSheet) sheet(clock.getSupportFragmentManager(), "FlipWidgetConfig");
        flip.secondsBox.setChecked(true);
        // Done writes the seconds choice to preferences and dismisses the sheet, so the tag no
        // longer resolves once pending transactions have run.
        flip.doneButton.performClick();
        assertTrue(prefs().getBoolean("flip_show_seconds", false));
        assertNull(sheet(clock.getSupportFragmentManager(), "FlipWidgetConfig"));
    }

    @Test
    public void searchPagesClearTheirQueryAndClose() {
        SearchActivity search = start(SearchActivity.class);
        search.binding.searchEdit.setText("mail");
        // Clear empties the query and hides itself.
        search.binding.clearButton.performClick();
        assertEquals("", search.binding.searchEdit.getText().toString());
        assertEquals(View.GONE, search.binding.clearButton.getVisibility());
        PanelController panel = find(content(search), PanelController.class);
        // Clicking the panel hides it.
        panel.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // Clicks on the content and on the recent view leave the search screen open, and the
        // recent view then reads "2 apps".
        content(search).performClick();
        search.binding.recentView.performClick();
        assertEquals("2 apps", search.binding.recentView.getText().toString());
        assertFalse(search.isFinishing());
        ThemeSearchMainActivity themes = start(ThemeSearchMainActivity.class);
        themes.getBinding().searchInput.setText("blue");
        // Clear in the theme search brings back the main content and hides the clear button.
        themes.getBinding().clearButton.performClick();
        assertEquals(View.VISIBLE, themes.getBinding().mainContent.getVisibility());
        assertEquals(View.GONE, themes.getBinding().clearButton.getVisibility());
        // Back first clears a non-empty query and keeps the screen open. Only a back with the
        // query already empty finishes the theme search.
        View back = themes.findViewById(R.id.theme_search_back);
        themes.getBinding().searchInput.setText("blue");
        back.performClick();
        assertEquals("", themes.getBinding().searchInput.getText().toString());
        assertFalse(themes.isFinishing());
        back.performClick();
        assertTrue(themes.isFinishing());
    }

    @Test
    public void fontIsAppliedOrItsFailureTold() {
        // The applier is static, so it is cleared before the test and again after use to keep
        // other tests from seeing it.
        LauncherHelper.fontApplier = null;
        FontPreviewActivity preview = start(FontPreviewActivity.class);
        preview.applyButton.performClick();
        // Idling runs what the click posted to the main thread before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no entry bound", ShadowToast.getTextOfLatestToast());
        // After a failed apply the button is enabled again.
        assertTrue(preview.applyButton.isEnabled());
        // Clicking the first content child binds a font entry to the view model.
        child(content(preview), 0).performClick();
        assertNotNull(preview.viewModel.entry);
        preview.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("FontApplier not registered", ShadowToast.getTextOfLatestToast());
        // With an applier registered, apply saves the entry's toSavePrefStr() as launcher_font and
        // finishes the screen.
        LauncherHelper.fontApplier = new XLauncherFontApplier(preview);
        preview.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LauncherHelper.fontApplier = null;
        assertEquals(preview.viewModel.entry.toSavePrefStr(), prefs().getString("launcher_font", null));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void frameIsSavedToItsFile() throws InterruptedException {
        FrameEditActivity frame = start(FrameEditActivity.class);
        View slot = frame.getFrameView().content.getChildAt(0);
        // The second child of the content's second child is the save control. Saving shows
        // "Saving", and the slot has no foreground until the file is written.
        child(child(frame.findViewById(android.R.id.content), 1), 1).performClick();
        assertEquals("Saving", frame.getBinding().progressText.getText().toString());
        assertNull(slot.getForeground());
        File saved = new File(frame.getFrameView().framePath);
        // Saving completes off the main thread, so this loop polls for up to 200 × 10 ms, about
        // two seconds. It idles the main looper each time so the posted completion can set the
        // slot's foreground.
        for (int i = 0; i < 200 && slot.getForeground() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(saved.length() > 0);
        assertNotNull(slot.getForeground());
    }

    @Test
    public void pickedAppsNeedTheirCount() {
        // A min_select_count of 2 makes done refuse fewer selected apps.
        SelectAppsActivity select = Robolectric.buildActivity(SelectAppsActivity.class, new Intent().putExtra("min_select_count", 2)).setup().get();
        for (String name : new String[]{"a", "b"}) {
            // The apps go into the static sAppList that the screen reads when done is clicked, and
            // only "a" starts out selected.
            AppItem app = new AppItem(new ComponentName("pkg", name));
            app.selected = name.equals("a");
            SelectAppsActivity.sAppList.add(app);
        }
        // With one of the two apps selected, done shows a toast and keeps the screen open.
        select.doneButton.performClick();
        assertEquals("Please select at least 2 apps", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        // Selecting the last app added meets the minimum, so done returns RESULT_OK with both
        // components in extra_selected.
        SelectAppsActivity.sAppList.get(SelectAppsActivity.sAppList.size() - 1).selected = true;
        select.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        ArrayList<ComponentName> picked = shadowOf(select).getResultIntent().getParcelableArrayListExtra("extra_selected");
        assertEquals(2, picked.size());
    }

    @Test
    public void photoSlotPicksAPhotoOnceFocusedAndShowsIt() {
        PhotoEditActivity edit = start(PhotoEditActivity.class);
        // The picker intent is read only after the click and after the window has gained focus.
        edit.photoView.performClick();
        edit.onWindowFocusChanged(true);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        android.net.Uri photo = android.net.Uri.parse("android.resource://" + edit.getPackageName() + "/" + R.drawable.folder_icon);
        // The returned data is an android.resource URI for folder_icon, so the drawable the slot
        // shows can be traced back to that resource id.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(R.drawable.folder_icon, shadowOf(edit.photoView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void iconPreviewFadesInAndOut() {
        IconAnimator icon = find(content(start(HomeActivity.class)), IconAnimator.class);
        // Hide starts the hide animator. Show then stops it and starts the show animator.
        icon.hideButton.performClick();
        assertTrue(icon.hideAnimator.isStarted());
        icon.showButton.performClick();
        assertFalse(icon.hideAnimator.isStarted());
        assertTrue(icon.showAnimator.isStarted());
    }

    @Test
    public void wallpaperWallIsSetOrGetsItsPhoto() {
        WallpaperWallGuideActivity guide = start(WallpaperWallGuideActivity.class);
        guide.applyButton.performClick();
        Intent apply = next(guide);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", apply.getAction());
        guide.photoButton.performClick();
        assertEquals("image/*", next(guide).getType());
        // Once the activity manager reports WallpaperWallServices as running, apply starts nothing
        // and shows the wallpaper_wall_applied toast.
        ActivityManager.RunningServiceInfo wall = new ActivityManager.RunningServiceInfo();
        wall.service = new ComponentName(guide, WallpaperWallServices.class);
        shadowOf((ActivityManager) guide.getSystemService(Activity.ACTIVITY_SERVICE)).setServices(java.util.Collections.singletonList(wall));
        guide.applyButton.performClick();
        assertNull(next(guide));
        assertEquals(guide.getString(R.string.wallpaper_wall_applied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void libraryEndIconsPickerAndPlayerControlsWork() {
        Activity host = start(CardManager.class);
        EditText field = new EditText(host);
        field.setText("query");
        // CardManager serves only as a host context. Each end icon behaviour is wired directly to
        // a bare CheckableImageButton and the field.
        EndIconHost clear = new EndIconHost(new CheckableImageButton(host));
        new SearchInputController(clear, field);
        // The clear end icon empties the field and then hides itself.
        clear.endIconView.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clear.endIconView.getVisibility());
        EndIconHost toggle = new EndIconHost(new CheckableImageButton(host));
        new PasswordToggleDelegate(toggle, field);
        // The first toggle click removes the transformation so the text shows, and checks the
        // icon. The second click puts a PasswordTransformationMethod back.
        toggle.endIconView.performClick();
        assertNull(field.getTransformationMethod());
        assertTrue(toggle.endIconView.isChecked());
        toggle.endIconView.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        PlayerControlView player = new PlayerControlView(host);
        // Setting the player view as content attaches it to the host's window before its buttons
        // are clicked.
        host.setContentView(player);
        player.fullScreenButton.performClick();
        assertTrue(player.Q && player.fullScreenButton.isSelected());
        player.w.performClick();
        assertTrue(player.j.isShowing());
        // The settings list binds its rows only on layout, and findViewHolderForAdapterPosition
        // returns null for unbound positions, so the looper is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        player.settingsView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(player.i, player.settingsView.getAdapter());
        // The list is put back on the settings adapter, then idled again so its rows are bound
        // before the first one is clicked.
        player.settingsView.setAdapter(player.settingsAdapter);
        shadowOf(Looper.getMainLooper()).idle();
        player.settingsView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(player.g, player.settingsView.getAdapter());
    }

    @Test
    public void homeScreenItemsTakeTheirClicks() {
        Launcher launcher = start(Launcher.class);
        // Idling lets the launcher finish the work it posted during start before its widgets are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the parallax wallpaper widget starts no screen.
        find(content(launcher), ParallaxWallpaperDisplayWidgetView.class).performClick();
        assertNull(next(launcher));
        WidgetWeatherActivity weather = start(WidgetWeatherActivity.class);
        // The clock is searched for from the window's root view, not only the content view, and
        // clicking it opens the alarm list.
        find(content(weather).getRootView(), LiuDigtalClock.class).performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, next(weather).getAction());
    }

    @Test
    public void superFolderScreenKeepsItsBackground() {
        FolderSuperConfigActivity folder = start(FolderSuperConfigActivity.class);
        // The super folder background item replaces the current one and is given a file path,
        // which done stores as super_folder_bg.
        folder.setFolderBgItem(folder.bgItem.getSuperFolderBgItem());
        folder.getFolderBgItem().setFilePath("/bg.png");
        folder.doneButton.performClick();
        assertEquals("/bg.png", prefs().getString("super_folder_bg", null));
        assertTrue(folder.isFinishing());
        FolderSuperConfigActivity back = start(FolderSuperConfigActivity.class);
        // Back alone also finishes the screen.
        back.backButton.performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void datePickerToggleSwitchesItsInput() {
        FeedbackFAQActivity host = start(FeedbackFAQActivity.class);
        n picker = new n();
        picker.show(host.getSupportFragmentManager(), "picker");
        // show() commits asynchronously, so pending transactions run here to create the dialog's
        // views before they are clicked.
        host.getSupportFragmentManager().executePendingTransactions();
        picker.y.performClick();
        assertEquals(1, picker.n);
        assertTrue(picker.y.isChecked());
        assertFalse(picker.A.isEnabled());
        picker.selector.selection = 0L;
        picker.y.performClick();
        assertEquals(0, picker.n);
        assertTrue(picker.A.isEnabled());
    }
}
