package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewGridAdapterTest {
    @Test
    public void stylePickerShowsTintedSquarePreviewsAndKeepsThePickedStyle() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "freestyle");
        dir.mkdirs();
        Files.write(new File(dir, "styles.json").toPath(), "[{preview_name:'a'},{preview_name:'b'}]".getBytes());
        FreeStyleSelectStyleActivity activity = Robolectric
                .buildActivity(FreeStyleSelectStyleActivity.class, new android.content.Intent().putExtra("widget_id", 5)).setup().get();
        RecyclerView grid = ThemeStoreTest.laidOut(activity.styleRecyclerView);
        View second = grid.getChildAt(1);
        int cell = (activity.getResources().getDisplayMetrics().widthPixels - 2 * 3) / 2;
        assertEquals(cell, second.getLayoutParams().width);
        assertEquals(cell, second.getLayoutParams().height);
        assertEquals(-3473485, second.getBackgroundTintList().getDefaultColor());
        second.performClick();
        assertEquals("b", activity.getSharedPreferences("freestyle", 0).getString("style_5", null));
        assertTrue(activity.isFinishing());
    }
}
