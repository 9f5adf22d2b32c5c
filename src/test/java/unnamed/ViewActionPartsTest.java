/*
 * Drives library widgets, a theme download screen and a photo crop screen under Robolectric by
 * clicking their child views, then checks what they start, show, store or return. Each test builds
 * its activities with Robolectric.buildActivity. Because the main looper runs posted work only
 * when told, the tests call idle() wherever a click or a show hands work to that looper.
 * themeScreen and downloads share state through the application's files and its DownloadManager,
 * whose request count keeps growing within one test. The static paid flag that a test turns on is
 * turned off again in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads_mobile_sdk.FullScreenAd;
import ads_mobile_sdk.ns2;
import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.slice.SliceItem;
import androidx.slice.widget.ActionRow;
import com.google.android.material.datepicker.n;
import com.material.widget.FloatingActionMenu;
import com.welrovan.os14.launcher.R;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.widgetbox.lib.framewidget.NewCropPhotoActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewActionPartsTest {
    /**
     * A fresh application for each test method, since JUnit makes a new test instance per method;
     * the helpers below read its files and system services.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric's main looper holds posted tasks until it is idled; this runs every task due at
     * the current clock time without advancing the clock, so delayed work is not run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Four separate checks in one activity: a slice action row, a floating action menu, the picker
     * and a navigation menu view, each driven by clicking its own child views.
     */
    @Test
    public void libraryFragmentsRunFromTheirOwnCalls() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActionRow row = new ActionRow(activity);
        Intent target = new Intent(activity, ChoseAppsActivity.class);
        // When an app targets Android 12 or later, a PendingIntent must state its mutability;
        // FLAG_IMMUTABLE satisfies that, and the row's only action wraps this intent.
        row.setActions(Collections.singletonList(new SliceItem(PendingIntent.getActivity(activity, 0, target, PendingIntent.FLAG_IMMUTABLE))));
        // Clicking the row's first child is expected to send the pending intent, which Robolectric
        // records as a started activity instead of launching it; the next line compares only the
        // component.
        row.getChildAt(0).performClick();
        assertEquals(target.getComponent(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());

        FloatingActionMenu menu = new FloatingActionMenu(activity);
        View item = new View(activity);
        menu.addMenuButton(item);
        // The idle after the first click lets posted work finish before the item is checked as
        // VISIBLE; the second check has no idle, so the test expects closing to hide the item at
        // once.
        menu.menuButton.performClick();
        idle();
        assertEquals(View.VISIBLE, item.getVisibility());
        menu.menuButton.performClick();
        assertEquals(View.GONE, item.getVisibility());

        // A one-element array lets the lambda record the call, since Java lambdas may only capture
        // effectively final locals.
        boolean[] cancelled = {false};
        n picker = new n();
        picker.addOnNegativeButtonClickListener(v -> cancelled[0] = true);
        // The idle after show lets the queued show finish, so getView() has a first child that can
        // be clicked; the idle after that click lets the removal finish before isAdded() is
        // checked, and the asserts expect that child to fire the negative listener.
        picker.show(activity.getSupportFragmentManager(), "date");
        idle();
        ((ViewGroup) picker.getView()).getChildAt(0).performClick();
        idle();
        assertTrue(cancelled[0]);
        assertFalse(picker.isAdded());

        MenuBuilder items = new MenuBuilder(activity);
        items.add("Home");
        // Returning true from the item's own listener consumes the click.
        items.add("Handled").setOnMenuItemClickListener(i -> true);
        NavMenuView nav = new NavMenuView(activity);
        nav.initialize(items);
        // Both items are clicked, but the test expects only "Home" to become checked; "Handled"
        // consumed its click and stays unchecked.
        nav.getChildAt(0).performClick();
        nav.getChildAt(1).performClick();
        assertTrue(items.getItem(0).isChecked());
        assertFalse(items.getItem(1).isChecked());
    }

    /**
     * Creates theme t1 on external storage and opens the download screen for it. theme.json marks
     * the theme primeOnly and gives it a download URL. The zip sits beside the t1 folder, at
     * themes/t1.zip, and is created when downloaded is true and deleted otherwise, so a zip left
     * by an earlier call does not count. mkdirs returns false when the folder already exists,
     * which does no harm on a second call.
     */
    ThemeDownloadActivity themeScreen(boolean downloaded) throws Exception {
        File dir = new File(app.getExternalFilesDir(null), "themes/t1");
        dir.mkdirs();
        Files.write(new File(dir, "theme.json").toPath(), "{\"name\":\"T\",\"downloadUrl\":\"http://localhost/t1.zip\",\"primeOnly\":true}".getBytes());
        File zip = new File(dir.getParentFile(), "t1.zip");
        if (downloaded) {
            zip.createNewFile();
        } else {
            zip.delete();
        }
        return Robolectric.buildActivity(ThemeDownloadActivity.class, new Intent().putExtra("theme_id", "t1")).setup().get();
    }

    /**
     * Counts the requests enqueued on the application's shadow DownloadManager. The count is never
     * reset within a test, so it goes 0, then 1 after the unlock, then 2 after the paid click.
     */
    int downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
    }

    @Test
    public void primeOnlyThemeDownloadsOnlyWhenPrimeOrUnlockedByRewardAd() throws Exception {
        // With no ad filled and no payment, the click is expected to start the action checked
        // below and enqueue no download.
        ThemeDownloadActivity screen = themeScreen(false);
        screen.button.performClick();
        assertEquals("com.welrovan.PrimeActivity", shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(0, downloads());

        // a rewarded ad filled: watched, it unlocks the theme and is dropped on close
        FullScreenAd.FILLED.add(new ns2());
        // FullScreenAd.load hands the first filled ad of the requested kind to its caller and
        // removes it from FILLED, and with FILLED empty it fails with "No fill". ns2.show then
        // reports shown, impression, reward and dismissal, in that order, within one call.
        screen.button.performClick();
        // getLatestDialog returns the dialog shown last, and the cast expects it to be the unlock
        // offer. The first child of its content view is clicked next, and the asserts below expect
        // that click to run the ad.
        UnlockDialog offer = (UnlockDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) offer.findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle();
        assertTrue(screen.unlocked);
        assertNull(AdLoader.getInstance(screen).currentAd);
        assertEquals(1, downloads());
        assertEquals(1, screen.button.state);

        // setPaidForTest changes a static flag, so the finally block restores it even when the
        // assertion fails, and later tests start unpaid.
        PlayBilling.setPaidForTest(true);
        try {
            // A second screen for the same theme: with payment, one click is expected to enqueue
            // the download with no offer, which takes the shared count from 1 to 2.
            themeScreen(false).button.performClick();
            assertEquals(2, downloads());
        } finally {
            PlayBilling.setPaidForTest(false);
        }
    }

    /**
     * Native graphics mode gives bitmaps real pixels and real PNG encoding and decoding, and the
     * crop and file sizes checked below depend on that.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropConfirmSavesCropAndSourceAndReturnsTheWholeShape() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.png");
        // A 400 by 300 red PNG in the cache serves as the photo, and the intent passes its file
        // Uri together with mask_size 200.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent(app, NewCropPhotoActivity.class).setData(Uri.fromFile(photo)).putExtra("mask_size", 200);
        NewCropPhotoActivity crop = Robolectric.buildActivity(NewCropPhotoActivity.class, start).setup().get();
        // Lets posted setup work finish before confirm is clicked.
        idle();
        crop.findViewById(R.id.crop_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        // The result carries two file Uris as parcelable extras, and getPath() turns each one back
        // into a File.
        File source = new File(((Uri) result.getParcelableExtra("selected_photo_file_path")).getPath());
        File cropped = new File(((Uri) result.getParcelableExtra("selected_crop_photo_path")).getPath());
        assertTrue(source.getName().endsWith("_source.png") && cropped.getName().endsWith("_crop.png"));
        // The source copy must match the original photo's length in bytes, while the crop only has
        // to be non-empty.
        assertEquals(photo.length(), source.length());
        assertTrue(cropped.length() > 0);
        Bitmap shape = crop.resultBitmap;
        // If the width check fails, the message shows the actual width by height.
        assertTrue(shape.getWidth() + "x" + shape.getHeight(), shape.getWidth() >= 186);
        assertTrue(crop.isFinishing());

        // A second screen built from the same intent. Its maskBitmap is cleared after setup, so
        // confirm meets a null mask, and the test expects a toast and a finished screen.
        NewCropPhotoActivity broken = Robolectric.buildActivity(NewCropPhotoActivity.class, start).setup().get();
        broken.maskBitmap = null;
        broken.findViewById(R.id.crop_confirm).performClick();
        assertEquals("Something error happen", ShadowToast.getTextOfLatestToast());
        assertTrue(broken.isFinishing());

        // Granting the photo permission to the whole application lets the pick click go straight
        // to an ACTION_PICK intent. The screen is already finishing and can still start that
        // intent under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        broken.findViewById(R.id.crop_pick_photo).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(broken).getNextStartedActivity().getAction());
    }
}
