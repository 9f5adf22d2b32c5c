/*
 * Robolectric test of the icon-pack page. It checks that the page lists the built-in packs,
 * applies a tapped pack, and marks that pack as selected when the page opens again. Applying
 * writes to three stores: a JSON entry in icon_pack_prefs, a marker file in the files directory,
 * and an icon shape in the default preferences. The page then finishes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconPackPickerActivityTest {
    @Test
    public void iconPackPageShowsTheBuiltInPacksAndAppliesTheTappedOneMarkedOnReturn() throws Exception {
        IconPackPickerActivity page = Robolectric.buildActivity(IconPackPickerActivity.class).setup().get();
        // Idling lets the page's posted loading run. After that, four packs and one indicator
        // child are expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, page.model.items.size());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.icon_pack_indicator)).getChildCount());
        ((ViewGroup) page.findViewById(R.id.icon_pack_list)).getChildAt(1).performClick();
        // Background.finish runs the pending apply work. The half second of looper time then lets
        // the posted steps run before the stores and isFinishing are checked.
        Background.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String stored = page.getSharedPreferences("icon_pack_prefs", Context.MODE_PRIVATE).getString("selected_icon_pack", "");
        assertTrue(stored.contains("\"name\":\"Cube 3d\""));
        assertTrue(new File(page.getFilesDir(), "color_iconPack_select").exists());
        assertEquals("squircle", PreferenceManager.getDefaultSharedPreferences(page).getString("pref_icon_shape", null));
        assertTrue(page.isFinishing());
        // A fresh page reads the stored choice back and selects the row at the same index, 1.
        IconPackPickerActivity again = Robolectric.buildActivity(IconPackPickerActivity.class).setup().get();
        Background.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(((ViewGroup) again.findViewById(R.id.icon_pack_list)).getChildAt(1).isSelected());
    }
}
