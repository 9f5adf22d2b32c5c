/*
 * Robolectric tests that open launcher and effect screens and drive their controls the way a user
 * would: clicks, typed input, sliders, picked photos, swipes, back presses and drags. Screens are
 * started, and their content searched, with start, content and find from ViewActionListenerTest.
 * child reaches a screen's content children by index, so these tests depend on each screen's child
 * order. Posted work is released by idling the main looper. Background.finish is called before
 * checking results that appear only after it runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ViewActionListenerTest.content;
import static unnamed.ViewActionListenerTest.find;
import static unnamed.ViewActionListenerTest.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.service.wallpaper.WallpaperService;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.google.android.material.slider.Slider;
import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.rgbLight.GL.RGBLightGLSettingActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.welrovan.os14.launcher.HomeScreenTest;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.os14.widget.rahmen.SelectPhotoHideActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The app's roles of TaggedDelegate, PolyHolder and MultiHolder, each from the screen that owns it. */
@RunWith(RobolectricTestRunner.class)
public class HolderRolesTest {
    /**
     * Casts the screen's content view to a ViewGroup and returns its i-th child. A content view
     * that is not a ViewGroup throws ClassCastException, and an index out of range yields null.
     */
    private static View child(Activity activity, int i) {
        return ((ViewGroup) content(activity)).getChildAt(i);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A small PNG file. */
    private static File photo() throws Exception {
        // The file is written to the cache directory under a fixed name, so each call overwrites
        // the previous photo. A 2 x 2 bitmap keeps it tiny but still a decodable PNG.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The photo comes back to the screen as the picture it asked for. */
    private static void pickPhoto(Activity screen) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        // getNextStartedActivityForResult consumes the screen's latest request. Passing that
        // request's own intent to receiveResult makes the result carry the request code the screen
        // used.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
    }

    @Test
    public void pictureCountIsPickedFromItsRowOrTypedToOpenThePhotoPicker() {
        PictureEffectSettingActivity screen = start(PictureEffectSettingActivity.class);
        // Clicking the fourth row (index 3) picks a count of 4. The count shows in the title and
        // is stored under picture_count in the activity's own preferences (mode 0, private).
        child(screen, 3).performClick();
        assertEquals("4", screen.getTitle());
        assertEquals(4, screen.getPreferences(0).getInt("picture_count", 0));
        EditText count = (EditText) child(screen, 0);
        count.setText("3");
        // Typed input takes a separate path. DONE on the editor stores 3 in inputValue and starts
        // the system photo picker for a result.
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(3, screen.inputValue);
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void liveEffectScreensTakeTheBrightnessTheSecondColourAndThePickedEffect() {
        RGBLightGLSettingActivity gl = start(RGBLightGLSettingActivity.class);
        // A slider value of 100 is expected to become the paint's alpha unchanged, so the slider
        // works directly on the 0..255 alpha scale.
        find(content(gl), Slider.class).setValue(100);
        assertEquals(100, Color.alpha(gl.previewView.getRGBLightGL().paint.getColor()));

        RGBLightSettingActivity rgb = start(RGBLightSettingActivity.class);
        child(rgb, 0).performClick();
        // The colour dialog is taken as the latest dialog shown. The picked colour reaches the
        // preview only after the positive button and an idle, so the test idles before reading it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), ColorPickerLayout.class).setColor(Color.GREEN);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Color.GREEN, rgb.previewView.getRGBLight().second);

        LiveEffectSettingActivity effects = start(LiveEffectSettingActivity.class);
        ((ViewGroup) find(content(effects), HorizontalScrollView.class).getChildAt(0)).getChildAt(1).performClick();
        assertEquals("Breath light", effects.getTitle());
        assertTrue(effects.previewView.getBreathLight() != null);
    }

    @Test
    public void picMotionHintFadesOnceTapped() {
        PicMotionActivity screen = start(PicMotionActivity.class);
        screen.binding.hintView.performClick();
        // The hint fades through an animation, so its alpha reads 0 only after 400 ms of looper
        // time.
        idle(400);
        assertEquals(0f, screen.binding.hintView.getAlpha(), 0f);
    }

    @Test
    public void liveWallpaperTabsTurnThePagerWithThem() {
        LiveWallpaperActivity screen = start(LiveWallpaperActivity.class);
        // The tabs are checked in both directions: each click moves the pager to the tab's index
        // and marks that tab selected.
        screen.binding.tabBar.getChildAt(1).performClick();
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        assertTrue(screen.binding.tabBar.getChildAt(1).isSelected());
        screen.binding.tabBar.getChildAt(0).performClick();
        assertEquals(0, screen.binding.viewPager.getCurrentItem());
        assertTrue(screen.binding.tabBar.getChildAt(0).isSelected());
    }

    @Test
    public void liveWallpaperFeedShowsTwentyOfTheInstalledWallpapers() throws Exception {
        // Twenty-five wallpaper services are registered so that there are more than the feed
        // shows. Each has a distinct package and label.
        for (int i = 0; i < 25; i++) {
            ResolveInfo info = new ResolveInfo();
            info.serviceInfo = new ServiceInfo();
            info.serviceInfo.packageName = "w" + i;
            info.nonLocalizedLabel = "w" + i;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(WallpaperService.SERVICE_INTERFACE), info);
        }
        LiveWallpaperFeedView feed = find(content(start(KKStoreTabHostActivity.class)), LiveWallpaperFeedView.class);
        Background.finish();
        // The feed holds twenty items after Background.finish, and since the list is not empty its
        // empty view is hidden.
        assertEquals(20, feed.wallpaperItems.size());
        assertEquals(View.GONE, feed.binding.emptyView.getVisibility());
    }

    @Test
    public void iconStudioSlidersSetTheShapesStrokeAndTheLight() {
        MainActivity studio = start(MainActivity.class);
        // The five sliders are the last five children of the content, so the first index counts
        // back five from the child count.
        int first = ((ViewGroup) content(studio)).getChildCount() - 5;
        int[] progress = {250, 128, 200, 0, 7};
        for (int i = 0; i < 5; i++) {
            ((SeekbarContainerView) child(studio, first + i)).views.seekBar.setProgress(progress[i]);
        }
        // Progress maps as these checks show. 250 gives a stroke width of 2.5 (progress / 100).
        // 128 becomes the fill opacity unchanged. 200 gives a light angle of 20 (progress / 10). 7
        // becomes the light opacity. The slider set to 0 is not checked.
        assertEquals(2.5f, studio.shape.getStroke().width, 0f);
        assertEquals(128f, studio.shape.getStroke().getFill().opacity, 0f);
        assertEquals(20f, studio.light.effect().angle, 0f);
        assertEquals(7f, studio.light.effect().opacity, 0f);
    }

    @Test
    public void photoWidgetKeepsEachPickedPhotoInPlaceOfTheOneBefore() throws Exception {
        Launcher launcher = start(Launcher.class);
        find(launcher.mWorkspace, PhotoWidgetView.class).performClick();
        // Clicking the photo widget starts the selection screen. Its intent carries the widget_id
        // by which the widget's record is looked up.
        Intent select = shadowOf(launcher).getNextStartedActivity();
        PolyHolder records = new PolyHolder(launcher, 21);
        String[] kept = new String[2];
        for (int i = 0; i < 2; i++) {
            // Each round opens a fresh selection screen from the same intent and returns a photo
            // to it. The record's first file name must then name a non-empty file among the app's
            // private files.
            pickPhoto(Robolectric.buildActivity(SelectPhotoHideActivity.class, select).setup().get());
            kept[i] = (String) records.loadRecord(select.getIntExtra("widget_id", 0)).fileNames.get(0);
            assertTrue(launcher.getFileStreamPath(kept[i]).length() > 0);
        }
        // After the second pick the first file no longer exists, so storing a new photo deletes
        // the file it replaces rather than piling up files.
        assertFalse(launcher.getFileStreamPath(kept[0]).exists());
    }

    @Test
    public void pickedWallpaperIsCachedAndSavedWithItsThumbnail() throws Exception {
        WallpaperPickerActivity picker = start(WallpaperPickerActivity.class);
        pickPhoto(picker);
        // The picked image is cached as wallpaper_cache in the app's image directory. A row in
        // saved_wallpaper_images names two further private files, the image and its thumbnail, and
        // both must be non-empty.
        assertTrue(new File(picker.getDir("image", 0), "wallpaper_cache").length() > 0);
        try (Cursor row = ((WallpaperDbHelper) picker.savedImages.dbHelper).getReadableDatabase()
                .rawQuery("SELECT image, image_thumbnail FROM saved_wallpaper_images", null)) {
            assertTrue(row.moveToFirst());
            assertTrue(picker.getFileStreamPath(row.getString(0)).length() > 0);
            assertTrue(picker.getFileStreamPath(row.getString(1)).length() > 0);
        }
    }

    @Test
    public void sidebarShowsBySwipingRightOnTheFirstPageItsButtonEditsItAndBackClosesItHalfASecondLater() {
        Launcher launcher = start(Launcher.class);
        SidebarLayoutCustom sidebar = launcher.mSidebar;
        // A 200 px rightward swipe on the first workspace page opens the sidebar. The idle then
        // lets anything the opening posted run before the button is pressed.
        HomeScreenTest.swipe(launcher.mWorkspace, 200, 0);
        assertEquals(View.VISIBLE, sidebar.getVisibility());
        idle(0);
        sidebar.closeButton.performClick();
        Intent edit = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SidebarEditActivity.class.getName(), edit.getComponent().getClassName());
        // Reading with a default of true shows the extra is really present and set to false, not
        // merely missing.
        assertFalse(edit.getBooleanExtra("isDark", true));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back closes the sidebar after a delay: it is still visible 400 ms after the key and gone
        // by 500 ms.
        idle(400);
        assertEquals(View.VISIBLE, sidebar.getVisibility());
        idle(100);
        assertEquals(View.GONE, sidebar.getVisibility());
    }

    @Test
    public void sidebarItemsAreReorderedByDragging() throws Exception {
        SidebarEditActivity screen = start(SidebarEditActivity.class);
        idle(0);
        // Laying the list out at 400 x 800 creates view holders for positions 0 and 1, which
        // onMove needs.
        screen.list.measure(0, 0);
        screen.list.layout(0, 0, 400, 800);
        // The callback is a private field of ItemTouchHelper, so reflection reads mCallback from
        // the list's first item decoration, which is the attached helper.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        String first = screen.items.get(0);
        ((ItemTouchHelper.Callback) callback.get(screen.list.getItemDecorationAt(0)))
                .onMove(screen.list, screen.list.findViewHolderForAdapterPosition(0), screen.list.findViewHolderForAdapterPosition(1));
        // A single move from position 0 to 1 must move the backing item too, so the old first item
        // now sits at index 1.
        assertEquals(first, screen.items.get(1));
    }

    @Test
    public void appsDoneIsEnabledOnceEnoughAreChecked() {
        // One installed app gives the list a checkbox. Done starts disabled, and checking that
        // single box is enough to enable it.
        ThemeStoreTest.addApp("a.b");
        SelectAppsActivity screen = start(SelectAppsActivity.class);
        assertFalse(screen.doneButton.isEnabled());
        ((CheckBox) child(screen, 0)).setChecked(true);
        assertTrue(screen.doneButton.isEnabled());
    }
}
