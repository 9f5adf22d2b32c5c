/*
 * Walks through the theme store as a user would, under Robolectric. Each test writes theme folders
 * with a theme.json and pictures into the app's external files, opens the store from the launcher
 * settings, taps through screens and checks what they show and store. The helpers chain screens:
 * next idles the main looper, takes the intent the previous screen started, checks its class and
 * builds that activity, so each screen is reached the way the program reaches it. Positions come
 * from the layouts (the grid is the store root's fourth child, search its fifth, the mine tab its
 * sixth), and tiles follow theme folder order, which the tile indexes rely on. Background work is
 * awaited with Background.finish, joinLoads or bounded polling before results are checked.
 */
package unnamed;

import static com.welrovan.os14.launcher.HomeScreenTest.swipe;
import static com.welrovan.os14.launcher.HomeScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.android.customization.model.color.ColorSectionController;
import com.lib.request.PrefUtils;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.LauncherSettingTest;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity;
import com.welrovan.os14.launcher.guide.ThemeSelectFragment;
import com.welrovan.theme.ThemeLikeStore;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.util.FlowLayout;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes theme.json into themes/<id> under the app's external files and returns the folder, so
     * tests can add pictures, icons or a zip beside it. The JSON strings use unquoted names and
     * single quotes, a lenient form the theme reader has to accept for these tests to pass.
     */
    static File saveTheme(String id, String json) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "themes/" + id);
        dir.mkdirs();
        Files.write(new File(dir, "theme.json").toPath(), json.getBytes());
        return dir;
    }

    /** Saves a small picture as the file. */
    static void savePicture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 PNG, the width the applied-theme test later looks for on the launcher icon.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static <T extends Activity> T start(Class<T> type, String key, String value) {
        return Robolectric.buildActivity(type, new Intent().putExtra(key, value)).setup().get();
    }

    /** The screen that the activity started, set up as the program starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Idling first lets startActivity calls posted to the main looper take place; if nothing
        // was started, next is null and the test fails on it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void assertOpensPreview(Activity activity, String themeId) {
        // themeId is the folder name, not the name inside theme.json.
        assertEquals(themeId, next(activity, ThemePreviewActivity.class).getThemeItem().themeId);
    }

    /** The user opens the store from the settings' "Theme store" entry. */
    static KKStoreTabHostActivity openStore() {
        LauncherSetting settings = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        LauncherSettingTest.click(settings, "click_11");
        return next(settings, KKStoreTabHostActivity.class);
    }

    static ViewGroup root(Activity activity) {
        // The content frame's first child is the layout the activity set, the root that every
        // child index below is counted from.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Waits for the theme loads that the new-themes tab started since then, each a thread of its own running a ThemeLoadRunnable. */
    static void joinLoads(Set<Thread> before) throws InterruptedException {
        // Every thread not in the snapshot is a candidate; only those whose stack shows
        // ThemeLoadRunnable are joined.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (before.contains(thread)) {
                continue;
            }
            StackTraceElement[] frames = thread.getStackTrace();
            // A thread that has only just started may not yet show its runnable's frame, so its
            // stack is read again until it has at least two frames or the thread ends.
            while (frames.length < 2 && thread.isAlive()) {
                frames = thread.getStackTrace(); // started, its runnable not running yet
            }
            if (Arrays.toString(frames).contains(ThemeLoadRunnable.class.getName())) {
                thread.join();
            }
        }
        // Joining ends the background work, but its results are posted to the main looper and
        // appear only once that is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The store grid's tile. */
    static View tile(KKStoreTabHostActivity store, int tile) {
        // Child 3 of the store root is the theme grid; the index counts the views laid out now,
        // not adapter positions.
        return ((ViewGroup) root(store).getChildAt(3)).getChildAt(tile);
    }

    /** The store grid's tile, tapped. */
    static ThemePreviewActivity preview(KKStoreTabHostActivity store, int tile) {
        // A tile opens its preview only from its preview image, not from the whole tile.
        tap(tile(store, tile).findViewById(R.id.theme_preview));
        return next(store, ThemePreviewActivity.class);
    }

    /** The preview's Get, then the detail page's Download: the theme's download screen. */
    static ThemeDownloadActivity download(ThemePreviewActivity preview) {
        tap(preview.findViewById(R.id.theme_preview_get));
        ThemeDetailActivity detail = next(preview, ThemeDetailActivity.class);
        tap(detail.download);
        return next(detail, ThemeDownloadActivity.class);
    }

    /** The tile's heart shows the like, its badge only where its theme has one. */
    static void assertTile(View tile, boolean liked, boolean badge) {
        ImageView heart = tile.findViewById(R.id.theme_like_icon);
        // The heart is compared by the resource its current drawable was made from, theme_like_on
        // or theme_like_off.
        assertEquals(liked ? R.drawable.theme_like_on : R.drawable.theme_like_off, shadowOf(heart.getDrawable().getCurrent()).getCreatedFromResId());
        // A theme without a badge has it GONE, not merely INVISIBLE.
        assertEquals(badge ? View.VISIBLE : View.GONE, tile.findViewById(R.id.theme_badge).getVisibility());
    }

    @Test
    public void categoryListShowsItsThemesTogglesLikesAndOpensPreview() throws Exception {
        saveTheme("ocean", "{name:'Ocean',likeCount:10,showBadge:true}");
        saveTheme("woods", "{name:'Forest',likeCount:3}");
        ThemeLikeStore.setLikeCount(app, 13, "Ocean"); // more than one local like: reset
        ThemeLikeStore.setLiked(app, "Forest", true);
        KKStoreTabHostActivity store = openStore();
        // The store tile at index 2 opens the category list of saved themes.
        tap(tile(store, 2).findViewById(R.id.theme_preview));
        ThemeEachCategoryActivity activity = next(store, ThemeEachCategoryActivity.class);
        ListView list = (ListView) root(activity);
        // Both saved themes are listed, Ocean first with its badge from showBadge, and Forest
        // below it, still liked from the stored like.
        assertEquals(2, list.getCount());
        assertTile(list.getChildAt(1), true, false);
        View row = list.getChildAt(0);
        assertTile(row, false, true);
        TextView count = row.findViewById(R.id.theme_like_count);
        assertEquals("Ocean", ((TextView) row.findViewById(R.id.theme_name)).getText().toString());
        assertEquals("10", count.getText().toString());

        // Liking raises both the shown count and the stored count from 10 to 11, getLikeCount's 10
        // being the theme's own base; a second tap removes the like and brings the shown count
        // back to 10.
        tap(row.findViewById(R.id.theme_like_button));
        assertEquals("11", count.getText().toString());
        assertTrue(ThemeLikeStore.isLiked(app, "Ocean"));
        assertEquals(11, ThemeLikeStore.getLikeCount(app, 10, "Ocean"));
        tap(row.findViewById(R.id.theme_like_button));
        assertEquals("10", count.getText().toString());
        assertFalse(ThemeLikeStore.isLiked(app, "Ocean"));

        tap(row.findViewById(R.id.theme_preview));
        assertOpensPreview(activity, "ocean");
    }

    @Test
    public void categoryRowScrolledOntoAThemeWithoutPreviewDropsTheLoadPendingForItsLastTheme() throws Exception {
        File picture = new File(app.getCacheDir(), "p.png");
        savePicture(picture);
        byte[] png = Files.readAllBytes(picture.toPath());
        // The latch holds every request until the test releases it, so the preview loads for a and
        // b stay pending while the list scrolls.
        CountDownLatch sent = new CountDownLatch(1);
        // The server listens on the loopback address at a port chosen by the system, read back
        // below for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool()); // each load waits on its own thread
        server.createContext("/", exchange -> {
            try {
                sent.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/p.png";
        for (String name : new String[] {"a", "b", "c", "d"}) {
            // Only a and b, which sort before c, get a preview URL; c and d have none.
            saveTheme(name, name.compareTo("c") < 0 ? "{name:'" + name + "',previewUrl:'" + url + "'}" : "{name:'" + name + "'}");
        }
        KKStoreTabHostActivity store = openStore();
        RecyclerView grid = (RecyclerView) root(store).getChildAt(3);
        // Scrolling far down brings the grid's last cell, the more cell, into view; tapping its
        // image opens the category list.
        grid.scrollBy(0, 10000);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.theme_preview)); // more
        ListView list = (ListView) root(next(store, ThemeEachCategoryActivity.class));
        View first = list.getChildAt(0);
        // Swiping up by more than a row's height moves the first row off the top, so the list
        // reuses its view for c, a theme without a preview.
        swipe(list, 0, -first.getHeight() - 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c", ((TextView) first.findViewById(R.id.theme_name)).getText().toString());
        sent.countDown(); // the loads of a and b, one job, end only now
        // After the swipe, the list's first child shows b.
        ImageView themeB = list.getChildAt(0).findViewById(R.id.theme_preview);
        // Polls for up to 500 rounds of 10 ms, idling the main looper each time so a posted image
        // can land.
        for (int i = 0; i < 500 && themeB.getDrawable() instanceof PlaceholderDrawable; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        // b's row gets its bitmap, while the reused view now showing c keeps its placeholder: the
        // load still pending for its last theme was dropped when the view moved to c.
        assertTrue(themeB.getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) first.findViewById(R.id.theme_preview)).getDrawable() instanceof PlaceholderDrawable);
    }

    static void addApp(String pkg) {
        // Registers a launcher entry for the package with the shadow package manager, labelled by
        // the package name, so queries for MAIN with the LAUNCHER category return it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.nonLocalizedLabel = pkg;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, info);
    }

    @Test
    public void previewButtonsCloseShowDetailsWithThemeIconsAndDeleteTheme() throws Exception {
        // The theme names an installed package, asks for icon colour adapting and names an icon
        // pack, so deleting it has a package to uninstall and a pack cache to remove.
        File dir = saveTheme("ocean", "{name:'Ocean',packageName:'com.theme.ocean',adaptIconColor:true,iconPack:{packageName:'com.pack'}}");
        // The zip beside the folder and the pack cache file exist only to be checked as deleted at
        // the end.
        File zip = new File(dir.getParentFile(), "ocean.zip");
        zip.createNewFile();
        File cache = PrefUtils.Companion.getFile(app, "icon_color_adapter_pack", "com.pack");
        cache.getParentFile().mkdirs();
        cache.createNewFile();
        new File(dir, "icons").mkdirs();
        // A solid red 4×4 icon saved under the themed app's package name; every other app keeps
        // its own icon.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "icons/com.themed.png"))) {
            Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        addApp("com.themed");
        addApp("com.plain");

        KKStoreTabHostActivity store = openStore();
        ThemePreviewActivity closed = preview(store, 0);
        tap(closed.findViewById(R.id.theme_preview_close));
        assertTrue(closed.isFinishing());

        ThemePreviewActivity activity = preview(store, 0);
        tap(activity.findViewById(R.id.theme_preview_details));
        assertEquals(View.GONE, activity.findViewById(R.id.theme_preview_layout).getVisibility());
        // After details the fragment container's first child is the icon grid, laid out here so
        // its cells exist.
        RecyclerView grid = laidOut(((ViewGroup) activity.findViewById(R.id.theme_fragment_container)).getChildAt(0));
        assertEquals(4, grid.getChildCount()); // the launcher itself, its settings and the two apps
        for (int i = 0; i < 4; i++) {
            View cell = grid.getChildAt(i);
            String label = ((TextView) cell.findViewById(R.id.theme_icon_label)).getText().toString();
            Bitmap icon = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.theme_icon)).getDrawable()).getBitmap();
            // Only the cell labelled com.themed shows red at its corner; the other three do not.
            assertEquals(label.equals("com.themed"), icon.getPixel(0, 0) == Color.RED);
        }

        activity = preview(store, 0);
        // Delete removes the folder, the zip and the pack cache, broadcasts uninstall_theme with
        // the theme's package and finishes the preview.
        tap(activity.findViewById(R.id.theme_preview_delete));
        assertFalse(dir.exists() || zip.exists() || cache.exists());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent uninstall = sent.get(sent.size() - 1);
        assertEquals("uninstall_theme", uninstall.getAction());
        assertEquals("com.theme.ocean", uninstall.getStringExtra("uninstall_pkg"));
        assertTrue(activity.isFinishing());
        // the store drops it; a preview left open on it closes
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the store's grid is down to one child.
        assertEquals(1, laidOut(root(store).getChildAt(3)).getChildCount());
        // Building the preview again from the same intent finishes it at once, as its theme no
        // longer exists.
        assertTrue(Robolectric.buildActivity(ThemePreviewActivity.class, activity.getIntent()).setup().get().isFinishing());
    }

    static RecyclerView laidOut(View view) {
        RecyclerView grid = (RecyclerView) view;
        // measure(0, 0) passes UNSPECIFIED for both sides; the fixed 1080×1920 layout then makes
        // the grid create and place its children.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void previewGetsTheDetailPageThatShowsTheOtherThemesAndDownloadsIt() throws Exception {
        File ocean = saveTheme("ocean", "{name:'Ocean',downloadUrl:'http://localhost/ocean.zip'}");
        saveTheme("lake", "{name:'Lake',likeCount:7}");
        ThemeLikeStore.setLiked(app, "Lake", true);
        KKStoreTabHostActivity store = openStore();
        // Tile 1 is Ocean, the theme with a download address.
        ThemePreviewActivity preview = preview(store, 1);
        tap(preview.findViewById(R.id.theme_preview_get));
        ThemeDetailActivity activity = next(preview, ThemeDetailActivity.class);
        // The detail page lists the other saved themes, here only Lake with its 7 likes.
        ViewGroup grid = root(activity);
        assertEquals(1, grid.getChildCount());
        View tile = grid.getChildAt(0);
        assertEquals("Lake", ((TextView) tile.findViewById(R.id.theme_name)).getText().toString());
        assertEquals("7", ((TextView) tile.findViewById(R.id.theme_like_count)).getText().toString());
        tap(tile.findViewById(R.id.theme_like_button)); // liked before: one tap unlikes
        assertFalse(ThemeLikeStore.isLiked(app, "Lake"));
        // Restarting the store makes it read the likes again, so its first tile, Lake, now shows
        // unliked.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(store); // the store's grid, come back to, shows it
        assertTile(laidOut(root(store).getChildAt(3)).getChildAt(0), false, false);
        tap(tile); // the other theme, by mistake: its preview opens
        assertOpensPreview(activity, "lake");
        tap(activity.download);
        ThemeDownloadActivity download = next(activity, ThemeDownloadActivity.class);
        // Tapping the button enqueues one request with the system download manager and switches
        // its label to theme_downloading.
        tap(download.button);
        Cursor asked = ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertTrue(asked.moveToFirst());
        assertEquals(1, asked.getCount());
        assertEquals(app.getString(R.string.theme_downloading), download.button.getText().toString());
        // the system's download manager tells that the zip is there
        new File(ocean.getParentFile(), "ocean.zip").createNewFile();
        // The completion broadcast carries the id read from the query, after which the button
        // reads theme_apply.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, asked.getLong(asked.getColumnIndex(DownloadManager.COLUMN_ID))));
        asked.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.theme_apply), download.button.getText().toString());
        // a theme with no download address, then one gone while its detail page is open, are told so
        tap(download(preview(store, 0)).button);
        assertEquals(app.getString(R.string.theme_no_download), ShadowToast.getTextOfLatestToast());
        // Removing theme.json alone is enough for the theme to count as gone.
        new File(ocean, "theme.json").delete();
        tap(activity.download);
        assertTrue(next(activity, ThemeDownloadActivity.class).isFinishing());
        assertEquals(app.getString(R.string.theme_gone), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeOpensItsSearchThatShowsMatchingThemesInTwoColumns() throws Exception {
        // Nine more themes beside the two oceans, the empty file and the nameless theme give the
        // search names that must not match.
        saveTheme("ocean", "{name:'Ocean'}");
        saveTheme("deep", "{name:'Deep Ocean'}");
        saveTheme("empty", ""); // no theme
        saveTheme("nameless", "{}");
        for (int i = 0; i < 9; i++) {
            saveTheme("t" + i, "{name:'T" + i + "'}");
        }
        KKStoreTabHostActivity store = openStore();
        tap(root(store).getChildAt(4));
        ThemeSearchMainActivity activity = next(store, ThemeSearchMainActivity.class);
        activity.getBinding().searchInput.setText("sea"); // no such theme: none, cleared
        assertEquals(0, activity.results.size());
        tap(activity.getBinding().clearButton);
        // The search ignores case: "ocean" finds both Ocean and Deep Ocean, and while results
        // show, the main content is hidden.
        activity.getBinding().searchInput.setText("ocean");
        assertEquals(View.GONE, activity.getBinding().mainContent.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.getBinding().resultList;
        assertEquals(2, grid.getChildCount());
        // In two columns each tile gets the full gap on its outer side and half on its inner side,
        // so the halves add up to one gap between columns; with a gap of 16 the left tile has 16
        // and 8, the right 8 and 16, and the first row has no top gap.
        int gap = activity.itemSpacing;
        RecyclerView.LayoutManager lm = grid.getLayoutManager();
        View left = grid.getChildAt(0);
        View right = grid.getChildAt(1);
        assertEquals(gap, lm.getLeftDecorationWidth(left));
        assertEquals(gap / 2, lm.getRightDecorationWidth(left));
        assertEquals(gap / 2, lm.getLeftDecorationWidth(right));
        assertEquals(gap, lm.getRightDecorationWidth(right));
        assertEquals(0, lm.getTopDecorationHeight(right));
        // The right tile is Ocean, after Deep Ocean.
        tap(right);
        assertOpensPreview(activity, "ocean");
    }

    @Test
    public void mineTabsListTheThemesPicturesAndLiveWallpapersTheUserHas() throws Exception {
        saveTheme("ocean", "{name:'Ocean'}");
        saveTheme("nameless", "{}"); // by mistake: listed by its folder's name
        // A picture in the app's pictures folder is what the wallpapers tab lists.
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        new File(pictures, "a.png").createNewFile();
        KKStoreTabHostActivity store = openStore();
        tap(root(store).getChildAt(5));
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<MineTabActivity> controller = Robolectric.buildActivity(MineTabActivity.class, shadowOf(store).getNextStartedActivity()).setup();
        MineTabActivity mine = controller.get();
        // Themes are listed by folder order, nameless before Ocean.
        assertEquals("nameless", mine.mineView.getItemAtPosition(0));
        assertEquals("Ocean", mine.mineView.getItemAtPosition(1));
        ViewGroup tabs = (ViewGroup) root(mine).getChildAt(0);
        tap(tabs.getChildAt(2)); // the live wallpapers, by mistake: the launcher's own
        assertEquals(app.getString(R.string.app_name), mine.mineView.getItemAtPosition(0));
        // Tab 1 is the wallpapers tab; b.png is added only after it has been read.
        tap(tabs.getChildAt(1));
        new File(pictures, "b.png").createNewFile();
        controller.pause().resume(); // back on the same tab, read again
        assertEquals("Wallpapers", mine.content.getText().toString());
        // Both pictures are listed now, a.png first.
        assertEquals(2, mine.mineView.getCount());
        assertEquals("a.png", mine.mineView.getItemAtPosition(0));
    }

    @Test
    public void themesMoreOpensTheNewThemesTabWhoseTagPopupFiltersThem() throws Exception {
        saveTheme("lake", "{name:'Lake',tags:['Simple','Blue']}");
        saveTheme("plain", "{name:'Plain'}");
        saveTheme("rose", "{name:'Rose',tags:['Pink']}");
        saveTheme("sea", "{name:'Sea',tags:['Blue']}");
        // Threads are snapshotted before the store opens, so joinLoads waits only for loads
        // started after this point.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        KKStoreTabHostActivity store = openStore();
        tap(((ThemeFeedView) root(store).getChildAt(0)).moreButton);
        NewThemeTabActivity activity = next(store, NewThemeTabActivity.class); // over the one store
        joinLoads(before);
        // All four themes load before any tag is chosen.
        assertEquals(4, activity.themeAdapter.getCount());
        // The tag button, the first child of the new-themes root, opens the tag popup.
        tap(activity.rootView.getChildAt(0));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tag_popup_cancel)); // closed by mistake
        assertFalse(popup.isShowing());
        tap(activity.rootView.getChildAt(0));
        popup = shadowOf(app).getLatestPopupWindow();
        // The first colour tag keeps the two themes tagged Blue, Lake and Sea; confirming closes
        // the popup and starts new loads.
        tap(((ViewGroup) popup.getContentView().findViewById(R.id.tag_group_color)).getChildAt(0));
        tap(popup.getContentView().findViewById(R.id.tag_popup_confirm));
        assertFalse(popup.isShowing());
        joinLoads(before);
        assertEquals(2, activity.themeAdapter.getCount());
        assertEquals("Lake", activity.themeAdapter.getItem(0));
        // The list's second child is Sea.
        tap(((ViewGroup) activity.rootView.getChildAt(1)).getChildAt(1));
        assertOpensPreview(activity, "sea");
        tap(activity.rootView.getChildAt(0));
        FlowLayout colors = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tag_group_color);
        // Reopening the popup shows the chosen colour tag still checked.
        assertTrue(((CheckBox) colors.getChildAt(0)).isChecked());
    }

    /**
     * Native graphics decode real PNG data, so the text-only wallpaper_2.png fails to decode and
     * cannot be set.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wallpapersMoreOpensTheStoreWallpapersAndSetsThePickedOneSayingSo() throws Exception {
        File dir = saveTheme("ocean", "{name:'Ocean'}");
        savePicture(new File(dir, "wallpaper_1.png"));
        Files.write(new File(dir, "wallpaper_2.png").toPath(), "torn".getBytes());
        savePicture(new File(saveTheme("prime", "{name:'Prime',primeOnly:true}"), "wallpaper_1.png"));
        KKStoreTabHostActivity store = openStore();
        tap(((WallpaperFeedView) root(store).getChildAt(1)).moreButton);
        WallpaperSetActivity activity = next(store, WallpaperSetActivity.class);
        ListView wallpapers = (ListView) root(activity);
        // Rows are labelled by theme name and file name: Ocean's two pictures at 0 and 1, then
        // Prime's at 2.
        assertEquals("Ocean wallpaper_2.png", wallpapers.getItemAtPosition(1));
        tap(wallpapers.getChildAt(2)); // a prime-only theme's, not bought: the purchase is asked for
        next(activity, ABCPrimeFeaturesPrefActivity.class);
        // Each row opens a second WallpaperSetActivity whose content tap sets the picture and
        // reports it in a toast: wallpaper_not_set for the unreadable file, wallpaper_set for the
        // good one.
        for (int i = 1; i >= 0; i--) { // the torn one first, by mistake
            tap(wallpapers.getChildAt(i));
            tap(ViewActionListenerTest.content(next(activity, WallpaperSetActivity.class)));
            assertEquals(app.getString(i == 1 ? R.string.wallpaper_not_set : R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        }
        // The system wallpaper now holds Ocean's picture.
        Bitmap ocean = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(ocean);
        // The paid flag is static and is read when the row is tapped, so it is turned off again
        // before the confirming tap without stopping Prime's picture from being set.
        PlayBilling.setPaidForTest(true); // bought: the prime-only theme's is set
        tap(wallpapers.getChildAt(2));
        WallpaperSetActivity prime = next(activity, WallpaperSetActivity.class);
        PlayBilling.setPaidForTest(false);
        tap(ViewActionListenerTest.content(prime));
        // Setting Prime's picture replaced the system wallpaper bitmap.
        assertNotSame(ocean, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /**
     * The small screen qualifier keeps the screen's parts from fitting, so reaching them needs
     * scrolling.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void liveWallpapersMoreOpensItsScreenWhosePartsAllScrollIntoView() {
        KKStoreTabHostActivity store = openStore();
        tap(((LiveWallpaperFeedView) root(store).getChildAt(2)).moreButton);
        LiveWallpaperActivity screen = next(store, LiveWallpaperActivity.class);
        View window = screen.getWindow().getDecorView();
        swipe(window, 0, 200); // down first, by mistake: it stays at the top
        assertEquals(0, root(screen).getScrollY());
        // A long upward swipe scrolls to the bottom; idling lets the scroll settle.
        swipe(window, 0, -2000);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        ColorSectionController colors = screen.colorSection;
        colors.primaryPager.getLocationInWindow(at); // the last part, on the screen: the colour section's pages, a tab's touch turning them
        // The bottom of the colour pages lies inside the window, so the last part can be reached.
        assertTrue(at[1] + colors.primaryPager.getHeight() <= window.getHeight());
        tap(colors.primaryTabs.getTabAt(1).view);
        assertEquals(1, colors.primaryPager.getCurrentItem());
        // The pager's first child is its RecyclerView; page 1 is a ListView with one row per
        // displayed option.
        ListView page = (ListView) ((RecyclerView) colors.primaryPager.getChildAt(0)).getLayoutManager().findViewByPosition(1);
        assertEquals(colors.displayedOptions.size(), page.getCount());
        assertEquals("TONAL_SPOT 1", ((TextView) page.getChildAt(0)).getText().toString());
    }

    @Test
    public void stylePickerShowsTintedSquarePreviewsAndKeepsThePickedStyle() throws Exception {
        FreeStyleSelectStyleActivity none = Robolectric.buildActivity(FreeStyleSelectStyleActivity.class).setup().get();
        Background.finish(); // opened before any style is saved: shows none, done loading
        assertEquals(View.GONE, none.loadingView.getVisibility());
        assertEquals(0, none.styleRecyclerView.getAdapter().getItemCount());
        File dir = new File(app.getFilesDir(), "freestyle");
        dir.mkdirs();
        // Two styles, a and b, saved for a second screen opened for widget 5.
        Files.write(new File(dir, "styles.json").toPath(), "[{preview_name:'a'},{preview_name:'b'}]".getBytes());
        FreeStyleSelectStyleActivity activity = Robolectric.buildActivity(FreeStyleSelectStyleActivity.class,
                new Intent().putExtra("widget_id", 5)).setup().get();
        // Polls for up to 100 rounds of 20 ms until both styles are loaded.
        for (int i = 0; i < 100 && activity.styleRecyclerView.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View second = laidOut(activity.styleRecyclerView).getChildAt(1);
        // Cells are square, half the screen width after 2 × 3 pixels of spacing; a 1080-pixel-wide
        // screen gives (1080 − 6) / 2 = 537.
        int cell = (activity.getResources().getDisplayMetrics().widthPixels - 2 * 3) / 2;
        assertEquals(cell, second.getLayoutParams().width);
        assertEquals(cell, second.getLayoutParams().height);
        assertEquals(-3473485, second.getBackgroundTintList().getDefaultColor());
        second.performClick();
        // Picking the second style stores its preview_name "b" under style_5, keyed by the widget
        // id, and closes the screen.
        assertEquals("b", activity.getSharedPreferences("freestyle", 0).getString("style_5", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewGridShowsThemesAndAMoreCellThatOpensTheCategories() throws Exception {
        // Seventeen themes give the grid more than a screen of tiles and a more cell at its end.
        saveTheme("lake", "{name:'Lake',showBadge:true}");
        saveTheme("ocean", "{name:'Ocean',likeCount:4}");
        for (int i = 0; i < 15; i++) {
            saveTheme("t" + i, "{name:'T" + i + "'}");
        }
        ThemeLikeStore.setLiked(app, "Lake", true);
        KKStoreTabHostActivity activity = openStore();
        RecyclerView grid = (RecyclerView) root(activity).getChildAt(3);
        grid.scrollBy(0, 100); // to the first row's hearts
        // Lake is tile 0, liked and badged.
        assertTile(tile(activity, 0), true, true);
        View theme = tile(activity, 1);
        assertTile(theme, false, false);
        assertEquals("Ocean", ((TextView) theme.findViewById(R.id.theme_name)).getText().toString());
        tap(theme.findViewById(R.id.theme_like_button)); // liked by mistake, and undone below
        assertTile(theme, true, false);
        // scrolled down to the "more" cell, the tiles reused show their own themes' likes
        grid.scrollBy(0, 10000);
        View more = grid.getChildAt(grid.getChildCount() - 1);
        for (int i = 0; i < grid.getChildCount() - 1; i++) {
            assertTile(grid.getChildAt(i), false, false);
        }
        assertEquals(View.GONE, more.findViewById(R.id.theme_badge).getVisibility());
        // The more cell hides its badge and makes its info INVISIBLE, keeping that space so the
        // cell keeps its size.
        assertEquals(View.INVISIBLE, more.findViewById(R.id.theme_info).getVisibility());
        tap(more.findViewById(R.id.theme_preview));
        assertEquals(ThemeEachCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Scrolling by the difference returns the grid to the offset of 100 it had before.
        grid.scrollBy(0, 100 - grid.computeVerticalScrollOffset());
        // A second tap on Ocean's heart undoes the like, so the count is back at its base of 4.
        tap(tile(activity, 1).findViewById(R.id.theme_like_button));
        assertEquals("4", ((TextView) tile(activity, 1).findViewById(R.id.theme_like_count)).getText().toString());
    }

    @Test
    public void appliedThemeHandsItsIconPackAndWallpaperToTheLauncher() throws Exception {
        File dir = saveTheme("ocean", "{name:'Ocean',iconPack:{packageName:'com.pack'}}");
        // With the zip already beside the folder, the download button goes straight to applying
        // instead of downloading.
        new File(dir.getParentFile(), "ocean.zip").createNewFile();
        new File(dir, "icons").mkdirs();
        // The icon file is named after the launcher's own package, so the launcher's own workspace
        // icon takes it.
        for (String picture : new String[] {"wallpaper_1.png", "icons/" + app.getPackageName() + ".png"}) {
            savePicture(new File(dir, picture));
        }
        // The launcher is built first so its workspace exists when the theme is applied.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Background.finish();
        ThemeDownloadActivity download = download(preview(openStore(), 0));
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device count as offline; the saved network info is put
        // back afterwards.
        shadowOf(network).setActiveNetworkInfo(null);
        tap(download.button); // offline: only told so
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        shadowOf(network).setActiveNetworkInfo(online);
        tap(download.button);
        assertTrue(download.isFinishing());
        ThemeApplyActivity apply = next(download, ThemeApplyActivity.class);
        // Background.finish lets the apply work complete before the screen, the prefs and the
        // broadcasts are checked.
        Background.finish();
        assertTrue(apply.isFinishing());
        // The theme id and the pack's package are stored in the prefs, and the last broadcast is
        // apply_icon_pack.
        assertEquals("ocean", AppUtils.getPrefs(app).getString(ThemeApplier.KEY_THEME, null));
        assertEquals("com.pack", AppUtils.getPrefs(app).getString("icon_pack", null));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("apply_icon_pack", sent.get(sent.size() - 1).getAction());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The launcher's own icon is the theme's, as the pack has none.
        ViewGroup page = (ViewGroup) launcher.mWorkspace.getPageAt(launcher.mWorkspace.getChildCount() - 1);
        for (int i = 0; i < page.getChildCount(); i++) {
            // Finds the cell whose shortcut belongs to the launcher's own package; its top
            // compound drawable is a layer whose first layer is the icon.
            if (((ShortcutInfo) page.getChildAt(i).getTag()).app.componentName.getPackageName().equals(app.getPackageName())) {
                Drawable icon = ((LayerDrawable) ((TextView) page.getChildAt(i)).getCompoundDrawables()[1]).getDrawable(0);
                // Width 8 is the theme's saved picture, the size savePicture writes.
                assertEquals(8, ((BitmapDrawable) icon).getBitmap().getWidth());
                return;
            }
        }
        // Reached only when no cell holds the launcher's own icon.
        throw new AssertionError("no launcher icon");
    }

    @Test
    public void guideOffersTheThemesSavedOnTheDevice() throws Exception {
        saveTheme("ocean", "{name:'Ocean'}");
        SetDefaultLauncherActivity guide = Robolectric.buildActivity(SetDefaultLauncherActivity.class).setup().get();
        Background.finish();
        // The guide's first fragment is the theme page, which lists the saved Ocean.
        ThemeSelectFragment page = (ThemeSelectFragment) guide.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Ocean", page.themes.get(0).name);
    }
}
