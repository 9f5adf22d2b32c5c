/*
 * Exercises three small helpers in one test. BottomActionBar.deselectAll clears the selected state
 * of its action views. FolderBinder.bind copies a node's preview URL into its IconMarkBean and
 * adds a decor option with the node's name and primeTag set. IntSet.wrap builds a set from a list
 * that holds duplicates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.android.customization.model.decorator.IconMarkBean;
import com.android.wallpaper.widget.BottomActionBar;
import com.lib.request.NodeBean;
import com.welrovan.os14.launcher.util.IntSet;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionConsumerTest {
    @Test
    public void consumersDeselectBarActionsAddPrimeDecorationsAndCollectInts() {
        BottomActionBar bar = new BottomActionBar(org.robolectric.RuntimeEnvironment.getApplication());
        View edit = new View(bar.getContext());
        edit.setSelected(true);
        // The view is put straight into the bar's actions map, so deselectAll works on exactly
        // this view.
        bar.actions.put(BarAction.EDIT, edit);
        bar.deselectAll();
        assertFalse(edit.isSelected());
        FolderBinder binder = new FolderBinder();
        IconMarkBean mark = new IconMarkBean("dec");
        // The single node carries name "star", URL "star.png" and the mark, so the first decor
        // option must come from it.
        binder.bind(List.of(new NodeBean("star", "star.png", mark)));
        assertEquals("star.png", mark.previewUrl);
        assertTrue(binder.decorOptions.get(0).primeTag);
        assertEquals("star", binder.decorOptions.get(0).name);
        // The list 3, 1, 3 holds 3 twice; the set must contain 1 and 3 and must not contain 2,
        // which never appeared.
        IntSet set = IntSet.wrap(List.of(3, 1, 3));
        assertTrue(set.contains(1) && set.contains(3) && !set.contains(2));
    }
}
