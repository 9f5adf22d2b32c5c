/*
 * Two screen checks. The first builds the list screen from an "items" string array in its start
 * intent and reads the rows back through its ListAdapter. The second long-presses the compose
 * widget on the launcher workspace and inspects the bottom sheet that opens: it expects three
 * built-in widgets, a hidden progress view and one item decoration that spaces them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArrayAdapterTaskTest {
    @Test
    public void listScreenShowsTheTextsItIsGiven() {
        Intent texts = new Intent().putExtra("items", new String[] {"One", "Two"});
        ArrayAdapterTask screen = Robolectric.buildActivity(ArrayAdapterTask.class, texts).setup().get();
        ListAdapter adapter = screen.getBinding().listView.getAdapter();
        assertEquals(2, adapter.getCount());
        // A null convertView makes the adapter create a fresh row for position 1, and the cast
        // assumes that row is a TextView.
        assertEquals("Two", ((TextView) adapter.getView(1, null, screen.getBinding().listView)).getText().toString());
    }

    @Test
    public void longPressedComposeWidgetListsTheBuiltInComposeWidgetsSpaced() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ViewActionListenerTest.find(launcher.mWorkspace, ComposeWidgetView.class).backgroundView.performLongClick();
        // The long press adds the sheet through the fragment manager, so the main looper must be
        // drained before getFragments() holds it.
        shadowOf(Looper.getMainLooper()).idle();
        ComposeWidgetBottomDialogFragment sheet = (ComposeWidgetBottomDialogFragment) launcher.getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, sheet.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, sheet.progressView.getVisibility());
        assertEquals(1, sheet.recyclerView.getItemDecorationCount());
    }
}
