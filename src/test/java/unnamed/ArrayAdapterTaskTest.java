package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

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
        assertEquals("Two", ((TextView) adapter.getView(1, null, screen.getBinding().listView)).getText().toString());
    }
}
