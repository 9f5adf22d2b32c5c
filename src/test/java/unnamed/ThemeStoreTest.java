package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity;
import com.welrovan.os14.launcher.guide.ThemeSelectFragment;
import com.welrovan.theme.store.ThemePreviewActivity;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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

    static void assertOpensPreview(Activity activity, String themeId) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(themeId, next.getStringExtra("theme_id"));
    }

    @Test
    public void categoryListShowsItsThemesTogglesLikesAndOpensPreview() throws Exception {
        saveTheme("ocean", "{name:'Ocean',likeCount:10,category:'blue'}");
        saveTheme("forest", "{name:'Forest',likeCount:3,category:'green'}");
        ThemeLikeStore.setLikeCount(app, 13, "Ocean"); // more than one local like: reset
        ThemeEachCategoryActivity activity = start(ThemeEachCategoryActivity.class, "category", "blue");
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getCount());
        View row = list.getChildAt(0);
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

        ThemePreviewActivity closed = start(ThemePreviewActivity.class, "theme_id", "ocean");
        closed.findViewById(R.id.theme_preview_close).performClick();
        assertTrue(closed.isFinishing());

        ThemePreviewActivity activity = start(ThemePreviewActivity.class, "theme_id", "ocean");
        activity.findViewById(R.id.theme_preview_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.theme_preview_layout).getVisibility());
        RecyclerView grid = (RecyclerView) ((ViewGroup) activity.findViewById(2131362336)).getChildAt(0);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(3, grid.getChildCount()); // the launcher itself and the two apps
        for (int i = 0; i < 3; i++) {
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
    }

    static RecyclerView laidOut(View view) {
        RecyclerView grid = (RecyclerView) view;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void detailPageShowsTheOtherThemesAndOpensOne() throws Exception {
        saveTheme("ocean", "{name:'Ocean'}");
        saveTheme("lake", "{name:'Lake',likeCount:7}");
        ThemeDetailActivity activity = start(ThemeDetailActivity.class, "theme_id", "ocean");
        RecyclerView grid = laidOut(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(1, grid.getChildCount());
        View tile = grid.getChildAt(0);
        assertEquals("Lake", ((TextView) tile.findViewById(2131364439)).getText().toString());
        assertEquals("7", ((TextView) tile.findViewById(2131364437)).getText().toString());
        tile.performClick();
        assertOpensPreview(activity, "lake");
        activity.download.performClick();
        assertEquals("ocean", shadowOf(activity).getNextStartedActivity().getStringExtra("theme_id"));
    }

    @Test
    public void searchShowsMatchingThemesSpacedInTwoColumnsAndOpensOne() throws Exception {
        saveTheme("ocean", "{name:'Ocean'}");
        saveTheme("deep", "{name:'Deep Ocean'}");
        saveTheme("forest", "{name:'Forest'}");
        ThemeSearchMainActivity activity = Robolectric.buildActivity(ThemeSearchMainActivity.class).setup().get();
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
        saveTheme("ocean", "{name:'Ocean',likeCount:4}");
        KKStoreTabHostActivity activity = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        RecyclerView grid = laidOut(((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3));
        assertEquals(2, grid.getChildCount());
        View theme = grid.getChildAt(0);
        View more = grid.getChildAt(1);
        assertEquals("Ocean", ((TextView) theme.findViewById(2131364439)).getText().toString());
        assertEquals("4", ((TextView) theme.findViewById(2131364437)).getText().toString());
        assertEquals(View.INVISIBLE, more.findViewById(2131362521).getVisibility());
        more.findViewById(2131363045).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThemeEachCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        theme.findViewById(2131363045).performClick();
        assertOpensPreview(activity, "ocean");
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
