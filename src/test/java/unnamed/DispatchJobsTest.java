package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import ads_mobile_sdk.FullScreenAd;
import ads_mobile_sdk.cf1;
import ads_mobile_sdk.ft2;
import ads_mobile_sdk.ns2;
import ads_mobile_sdk.ug;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DispatchJobsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void noFilledAds() {
        FullScreenAd.FILLED.clear();
    }

    @Test
    public void launcherAdsCountTheDailyNoFillsAndTakeTheAdsATestFills() {
        FullScreenAd.FILLED.add(new cf1());
        FullScreenAd.FILLED.add(new ft2());
        FullScreenAd.FILLED.add(new ug());
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        AdManager ads = launcher.mAdManager;
        SharedPreferences stats = launcher.getSharedPreferences("ad_stats", 0);
        // The first primary request (7, timed) and the one ahead of need on resume (4) fill nothing.
        assertEquals(2, stats.getInt("daily_req_ad_no_filled", 0));
        assertEquals("-1", stats.getString("load_time", null));
        assertEquals("fail", ads.status);
        assertNotNull(ads.secondaryAd);
        assertEquals(1, ads.readyCount);

        ns2 primary = new ns2();
        FullScreenAd.FILLED.add(primary);
        ads.request(4);
        idle();
        assertSame(primary, ads.primaryAd);
        assertEquals("suc", ads.status);
        assertSame(ads.primaryAdCallback, primary.adEventCallback);

        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        ads.show(finishing);
        idle();
        // The primary ad could not show (1) and its next request failed (0): the ad is dropped.
        assertNull(ads.primaryAd);
        assertEquals("fail", ads.status);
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
        assertEquals(-1L, ads.fullScreenRequestTime);
        assertEquals(-1L, ads.preloadRequestTime);

        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        ads.show(finishing);
        idle();
        assertNull(ads.shownAd);
        assertEquals("none", ads.state);
        ads.show(finishing);
        idle();
        assertNull(ads.fullScreenAd);
        assertEquals("none", ads.fullScreenState);
        ads.load();
        idle();
        assertNull(ads.loadedAd);
        assertEquals(3, stats.getInt("daily_req_ad_no_filled", 0));
    }

    @Test
    public void composeWidgetCachesThePickedPhotoAndTakesItAsItsBackground() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ComposeWidgetView widget = ViewActionListenerTest.find(launcher.mWorkspace, ComposeWidgetView.class);
        widget.photoView.performClick();
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(1400, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://photos/1");
        shadowOf(launcher.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Background.finish();
        // 1400x800 is read at a quarter size: the sample size doubles until both sides fit in 512.
        Bitmap shown = ((BitmapDrawable) widget.photoView.getBackground()).getBitmap();
        assertEquals(350, shown.getWidth());
        assertEquals(200, shown.getHeight());
        File cached = new File(launcher.getExternalCacheDir(), "compose_widget_cache/photo_" + widget.widgetId + "_photo.png");
        assertTrue(cached.exists());

        widget.backgroundView.performClick();
        assertNotNull(widget.backgroundView.getBackground());

        // A photo that can't be cached (a file stands where the cache folder goes) is reported.
        cached.delete();
        cached.getParentFile().delete();
        cached.getParentFile().createNewFile();
        shadowOf(launcher.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        widget.photoView.setPhoto(photo);
        Background.finish();
        assertEquals("The photo could not be loaded", ShadowToast.getTextOfLatestToast());
    }
}
