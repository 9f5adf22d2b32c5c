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
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.ThemePreviewActivity;

import java.io.File;
import java.nio.file.Files;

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
}
