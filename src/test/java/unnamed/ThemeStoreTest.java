package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.welrovan.theme.ThemeLikeStore;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity;
import com.welrovan.os14.launcher.guide.ThemeSelectFragment;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import org.robolectric.shadows.ShadowToast;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.PrefUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    private final Context app = RuntimeEnvironment.getApplication();

    static File saveTheme(String id, String json) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "themes/" + id);
        dir.mkdirs();
        Files.write(new File(dir, "theme.json").toPath(), json.getBytes());
        return dir;
    }

    static <T extends Activity> T start(Class<T> type, String key, String value) {
        return Robolectric.buildActivity(type, new Intent().putExtra(key, value)).setup().get();
    }

    /** The screen that the activity started, set up as the program starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void assertOpensPreview(Activity activity, String themeId) {
        assertEquals(themeId, next(activity, ThemePreviewActivity.class).getThemeItem().themeId);
    }

    /** The user opens the store from the settings' "Theme store" entry. */
    static KKStoreTabHostActivity openStore() {
        LauncherSetting settings = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView prefs = settings.getListView();
        for (int i = 0; i < prefs.getCount(); i++) {
            if (prefs.getItemAtPosition(i) == settings.findPreference("click_11")) {
                prefs.performItemClick(null, i, i);
            }
        }
        return next(settings, KKStoreTabHostActivity.class);
    }

    static ViewGroup root(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The store grid's tile, tapped. */
    static ThemePreviewActivity preview(KKStoreTabHostActivity store, int tile) {
        laidOut(root(store).getChildAt(3)).getChildAt(tile).findViewById(2131363045).performClick();
        return next(store, ThemePreviewActivity.class);
    }

    /** The tile's heart shows the like, its badge only where its theme has one. */
    static void assertTile(View tile, boolean liked, boolean badge) {
        ImageView heart = tile.findViewById(2131364436);
        assertEquals(liked ? 2131232005 : 2131232004, shadowOf(heart.getDrawable().getCurrent()).getCreatedFromResId());
        assertEquals(badge ? View.VISIBLE : View.GONE, tile.findViewById(2131363686).getVisibility());
    }

    @Test
    public void categoryListShowsItsThemesTogglesLikesAndOpensPreview() throws Exception {
        saveTheme("ocean", "{name:'Ocean',likeCount:10,showBadge:true}");
        saveTheme("forest", "{name:'Forest',likeCount:3}");
        ThemeLikeStore.setLikeCount(app, 13, "Ocean"); // more than one local like: reset
        ThemeLikeStore.setLiked(app, "Forest", true);
        KKStoreTabHostActivity store = openStore();
        laidOut(root(store).getChildAt(3)).getChildAt(2).findViewById(2131363045).performClick();
        ThemeEachCategoryActivity activity = next(store, ThemeEachCategoryActivity.class);
        ListView list = (ListView) root(activity);
        assertEquals(2, list.getCount());
        assertTile(list.getChildAt(0), true, false);
        View row = list.getChildAt(1);
        assertTile(row, false, true);
        TextView count = row.findViewById(2131364437);
        assertEquals("Ocean", ((TextView) row.findViewById(2131364439)).getText().toString());
        assertEquals("10", count.getText().toString());

        row.findViewById(2131364435).performClick();
        assertEquals("11", count.getText().toString());
        assertTrue(ThemeLikeStore.isLiked(app, "Ocean"));
        assertEquals(11, ThemeLikeStore.getLikeCount(app, 10, "Ocean"));
        row.findViewById(2131364435).performClick();
        assertEquals("10", count.getText().toString());
        assertFalse(ThemeLikeStore.isLiked(app, "Ocean"));

        row.findViewById(2131363045).performClick();
        assertOpensPreview(activity, "ocean");
    }

    static void addApp(String pkg) {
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
        File dir = saveTheme("ocean", "{name:'Ocean',packageName:'com.theme.ocean',adaptIconColor:true,iconPack:{packageName:'com.pack'}}");
        File zip = new File(dir.getParentFile(), "ocean.zip");
        zip.createNewFile();
        File cache = PrefUtils.Companion.getFile(app, "icon_color_adapter_pack", "com.pack");
        cache.getParentFile().mkdirs();
        cache.createNewFile();
        new File(dir, "icons").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "icons/com.themed.png"))) {
            Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        addApp("com.themed");
        addApp("com.plain");

        KKStoreTabHostActivity store = openStore();
        ThemePreviewActivity closed = preview(store, 0);
        closed.findViewById(R.id.theme_preview_close).performClick();
        assertTrue(closed.isFinishing());

        ThemePreviewActivity activity = preview(store, 0);
        activity.findViewById(R.id.theme_preview_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.theme_preview_layout).getVisibility());
        RecyclerView grid = (RecyclerView) ((ViewGroup) activity.findViewById(2131362336)).getChildAt(0);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(4, grid.getChildCount()); // the launcher itself, its settings and the two apps
        for (int i = 0; i < 4; i++) {
            View cell = grid.getChildAt(i);
            String label = ((TextView) cell.findViewById(R.id.theme_icon_label)).getText().toString();
            Bitmap icon = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.theme_icon)).getDrawable()).getBitmap();
            assertEquals(label.equals("com.themed"), icon.getPixel(0, 0) == Color.RED);
        }

        activity.findViewById(R.id.theme_preview_delete).performClick();
        assertFalse(dir.exists() || zip.exists() || cache.exists());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent uninstall = sent.get(sent.size() - 1);
        assertEquals("uninstall_theme", uninstall.getAction());
        assertEquals("com.theme.ocean", uninstall.getStringExtra("uninstall_pkg"));
        assertTrue(activity.isFinishing());
        // the store drops it; a preview left open on it closes
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, laidOut(root(store).getChildAt(3)).getChildCount());
        assertTrue(Robolectric.buildActivity(ThemePreviewActivity.class, activity.getIntent()).setup().get().isFinishing());
    }

    static RecyclerView laidOut(View view) {
        RecyclerView grid = (RecyclerView) view;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void previewGetsTheDetailPageThatShowsTheOtherThemesAndDownloadsIt() throws Exception {
        saveTheme("ocean", "{name:'Ocean',downloadUrl:'http://localhost/ocean.zip'}");
        saveTheme("lake", "{name:'Lake',likeCount:7}");
        ThemePreviewActivity preview = preview(openStore(), 1);
        preview.findViewById(R.id.theme_preview_get).performClick();
        ThemeDetailActivity activity = next(preview, ThemeDetailActivity.class);
        RecyclerView grid = laidOut(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(1, grid.getChildCount());
        View tile = grid.getChildAt(0);
        assertEquals("Lake", ((TextView) tile.findViewById(2131364439)).getText().toString());
        assertEquals("7", ((TextView) tile.findViewById(2131364437)).getText().toString());
        tile.performClick(); // the other theme, by mistake: its preview opens
        assertOpensPreview(activity, "lake");
        activity.download.performClick();
        ThemeDownloadActivity download = next(activity, ThemeDownloadActivity.class);
        download.button.performClick();
        assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertEquals(app.getString(R.string.theme_downloading), download.button.getText().toString());
    }

    @Test
    public void storeOpensItsMineTabAndItsSearchThatShowsMatchingThemesInTwoColumns() throws Exception {
        saveTheme("ocean", "{name:'Ocean'}");
        saveTheme("deep", "{name:'Deep Ocean'}");
        saveTheme("forest", "{name:'Forest'}");
        KKStoreTabHostActivity store = openStore();
        root(store).getChildAt(5).performClick();
        assertEquals("Themes", next(store, MineTabActivity.class).content.getText().toString());
        root(store).getChildAt(4).performClick();
        ThemeSearchMainActivity activity = next(store, ThemeSearchMainActivity.class);
        activity.getBinding().searchInput.setText("sea"); // no such theme: none, cleared
        assertEquals(0, activity.results.size());
        activity.getBinding().clearButton.performClick();
        activity.getBinding().searchInput.setText("ocean");
        assertEquals(View.GONE, activity.getBinding().mainContent.getVisibility());
        RecyclerView grid = laidOut(activity.getBinding().resultList);
        assertEquals(2, grid.getChildCount());
        int gap = activity.itemSpacing;
        RecyclerView.LayoutManager lm = grid.getLayoutManager();
        View left = grid.getChildAt(0);
        View right = grid.getChildAt(1);
        assertEquals(gap, lm.getLeftDecorationWidth(left));
        assertEquals(gap / 2, lm.getRightDecorationWidth(left));
        assertEquals(gap / 2, lm.getLeftDecorationWidth(right));
        assertEquals(gap, lm.getRightDecorationWidth(right));
        assertEquals(0, lm.getTopDecorationHeight(right));
        right.performClick();
        assertOpensPreview(activity, "ocean");
    }

    @Test
    public void stylePickerShowsTintedSquarePreviewsAndKeepsThePickedStyle() throws Exception {
        FreeStyleSelectStyleActivity none = Robolectric.buildActivity(FreeStyleSelectStyleActivity.class).setup().get();
        Background.finish(); // opened before any style is saved: shows none, done loading
        assertEquals(View.GONE, none.loadingView.getVisibility());
        assertEquals(0, none.styleRecyclerView.getAdapter().getItemCount());
        File dir = new File(app.getFilesDir(), "freestyle");
        dir.mkdirs();
        Files.write(new File(dir, "styles.json").toPath(), "[{preview_name:'a'},{preview_name:'b'}]".getBytes());
        FreeStyleSelectStyleActivity activity = Robolectric.buildActivity(FreeStyleSelectStyleActivity.class,
                new Intent().putExtra("widget_id", 5)).setup().get();
        for (int i = 0; i < 100 && activity.styleRecyclerView.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View second = laidOut(activity.styleRecyclerView).getChildAt(1);
        int cell = (activity.getResources().getDisplayMetrics().widthPixels - 2 * 3) / 2;
        assertEquals(cell, second.getLayoutParams().width);
        assertEquals(cell, second.getLayoutParams().height);
        assertEquals(-3473485, second.getBackgroundTintList().getDefaultColor());
        second.performClick();
        assertEquals("b", activity.getSharedPreferences("freestyle", 0).getString("style_5", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewGridShowsThemesAndAMoreCellThatOpensTheCategories() throws Exception {
        saveTheme("lake", "{name:'Lake',showBadge:true}");
        saveTheme("ocean", "{name:'Ocean',likeCount:4}");
        ThemeLikeStore.setLiked(app, "Lake", true);
        KKStoreTabHostActivity activity = openStore();
        RecyclerView grid = laidOut(root(activity).getChildAt(3));
        assertEquals(3, grid.getChildCount());
        assertTile(grid.getChildAt(0), true, true);
        View theme = grid.getChildAt(1);
        View more = grid.getChildAt(2);
        assertTile(theme, false, false);
        assertEquals("Ocean", ((TextView) theme.findViewById(2131364439)).getText().toString());
        theme.findViewById(2131364435).performClick(); // liked by mistake, and undone
        assertTile(theme, true, false);
        theme.findViewById(2131364435).performClick();
        assertEquals("4", ((TextView) theme.findViewById(2131364437)).getText().toString());
        assertEquals(View.INVISIBLE, more.findViewById(2131362521).getVisibility());
        more.findViewById(2131363045).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThemeEachCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        theme.findViewById(2131363045).performClick();
        assertOpensPreview(activity, "ocean");
    }

    @Test
    public void appliedThemeHandsItsIconPackAndWallpaperToTheLauncher() throws Exception {
        File dir = saveTheme("ocean", "{name:'Ocean',iconPack:{packageName:'com.pack'}}");
        new File(dir.getParentFile(), "ocean.zip").createNewFile();
        new File(dir, "icons").mkdirs();
        for (String picture : new String[] {"wallpaper_1.png", "icons/" + app.getPackageName() + ".png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, picture))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Background.finish();
        ThemePreviewActivity preview = preview(openStore(), 0);
        preview.findViewById(R.id.theme_preview_get).performClick();
        ThemeDetailActivity detail = next(preview, ThemeDetailActivity.class);
        detail.download.performClick();
        ThemeDownloadActivity download = next(detail, ThemeDownloadActivity.class);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        download.button.performClick(); // offline: only told so
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        shadowOf(network).setActiveNetworkInfo(online);
        download.button.performClick();
        assertTrue(download.isFinishing());
        ThemeApplyActivity apply = next(download, ThemeApplyActivity.class);
        Background.finish();
        assertTrue(apply.isFinishing());
        assertEquals("ocean", AppUtils.getPrefs(app).getString(ThemeApplier.KEY_THEME, null));
        assertEquals("com.pack", AppUtils.getPrefs(app).getString("icon_pack", null));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("apply_icon_pack", sent.get(sent.size() - 1).getAction());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The launcher's own icon is the theme's, as the pack has none.
        ViewGroup page = (ViewGroup) launcher.mWorkspace.getPageAt(launcher.mWorkspace.getChildCount() - 1);
        for (int i = 0; i < page.getChildCount(); i++) {
            if (((ShortcutInfo) page.getChildAt(i).getTag()).app.componentName.getPackageName().equals(app.getPackageName())) {
                Drawable icon = ((LayerDrawable) ((TextView) page.getChildAt(i)).getCompoundDrawables()[1]).getDrawable(0);
                assertEquals(8, ((BitmapDrawable) icon).getBitmap().getWidth());
                return;
            }
        }
        throw new AssertionError("no launcher icon");
    }

    @Test
    public void guideOffersTheThemesSavedOnTheDevice() throws Exception {
        saveTheme("ocean", "{name:'Ocean'}");
        SetDefaultLauncherActivity guide = Robolectric.buildActivity(SetDefaultLauncherActivity.class).setup().get();
        Background.finish();
        ThemeSelectFragment page = (ThemeSelectFragment) guide.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Ocean", page.themes.get(0).name);
    }
}
