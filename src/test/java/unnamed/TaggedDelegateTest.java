/*
 * Drives TaggedDelegate in each of its roles, chosen by the constructor used: a tag-18 scope map,
 * a swipe-dismiss command, a pager controller, a WebView profile opener, selection handles, a
 * fling spec, a recurrence filter and a session driver, plus a NavigationRailView insets check.
 * Each test builds its own delegate and shares nothing with the others except the static
 * FeatureFlags set, which the profile test empties again when it ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigationrail.NavigationRailView;

import java.util.Arrays;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedDelegateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scopeMapKeepsOneValueOrASetPerKeyAndDropsEmptiedKeys() {
        // Tag 18 selects the scope-map role, whose delegate is a MutableScatterMap from each key
        // to either one value or a MutableScatterSet of values.
        TaggedDelegate scopes = new TaggedDelegate(18);
        MutableScatterMap<Object, Object> map = (MutableScatterMap<Object, Object>) scopes.delegate;
        scopes.addValue("a", 1);
        // A second value under "a" turns its single value into a set, while "b" keeps its plain
        // value 1.
        scopes.addValue("a", 2);
        scopes.addValue("b", 1);
        assertTrue(map.get("a") instanceof MutableScatterSet);
        assertTrue(scopes.removeValue("a", 1));
        // The second removal of the same pair finds nothing and returns false.
        assertFalse(scopes.removeValue("a", 1));
        // Removing 2 everywhere empties a's set, so key "a" goes away instead of staying with an
        // empty set; removing 1 then empties the whole map.
        scopes.removeAllMatching(2);
        assertNull(map.get("a"));
        assertEquals(1, map.get("b"));
        scopes.removeAllMatching(1);
        assertTrue(map.isEmpty());
    }

    @Test
    public void swipeDismissCommandMovesTheViewOutOfItsBoundsAndHidesIt() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);
        View view = new View(context);
        view.layout(0, 0, 100, 10);
        // With END_TO_START and a width of 100, the view is laid out one width to the left, from 0
        // to -100, and faded to alpha 0.
        assertTrue(new TaggedDelegate(0, behavior).dismissView(view));
        assertEquals(-100, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
    }

    @Test
    public void navigationRailPadsTheSidesItIsToldToWithTheSystemBars() {
        NavigationRailView rail = new NavigationRailView(context);
        rail.paddingTopSystemWindowInsets = true;
        rail.paddingBottomSystemWindowInsets = false;
        // Insets.of takes left, top, right and bottom, so the bars give 5, 10, 0 and 20; only the
        // top is asked for, so the 20 at the bottom is not applied.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 10, 0, 20)).build();
        ViewCompat.dispatchApplyWindowInsets(rail, insets);
        assertEquals(10, rail.getPaddingTop());
        assertEquals(0, rail.getPaddingBottom());
        assertEquals(0, rail.getPaddingStart());
        // The start padding from the left inset of 5 appears only once the rail fits system
        // windows.
        rail.setFitsSystemWindows(true);
        ViewCompat.dispatchApplyWindowInsets(rail, insets);
        assertEquals(5, rail.getPaddingStart());
    }

    @Test
    public void pagerControllerJumpsToAPageAndReportsItSelected() {
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new TextListAdapter(Arrays.asList("a", "b", "c")));
        int[] selected = {-1};
        TaggedDelegate controller = new TaggedDelegate(0, pager);
        controller.setOnChangeListener(new PageChangeListener() {
            public void onSliderMoved(int position, float offset) {
            }

            public void onLevelChanged(int state) {
            }

            public void onSelectionChanged(int position) {
                selected[0] = position;
            }
        });
        // The page is set without animating, so the current item and the listener's selection are
        // 2 straight away, with no looper idling.
        controller.snapToPageImmediately(2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, selected[0]);
    }

    @Test
    public void webViewProfileIsOpenedOnlyWhenTheWebViewSupportsProfiles() {
        // The store hands back a proxy whose every method returns the requested name, so getName
        // on the profile yields "work".
        ProfileStoreBoundaryInterface store = name -> (proxy, method, args) -> name;
        TaggedDelegate profiles = new TaggedDelegate(0, store);
        // Without MULTI_PROFILE in the feature set, getProfile refuses with
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> profiles.getProfile("work"));
        FeatureFlags.webViewFeatures.add("MULTI_PROFILE");
        try {
            assertEquals("work", profiles.getProfile("work").getName());
        } finally {
            // The feature set is static, so it is emptied in finally to keep the flag from
            // reaching other tests.
            FeatureFlags.webViewFeatures.clear();
        }
    }

    @Test
    public void composePiecesSelectionHandlesAndFling() {
        SelectionController controller = new SelectionController();
        TaggedDelegate handles = new TaggedDelegate(0, controller);
        EditorValue value = new EditorValue("hello", TextRangeUtil.pack(1, 1));
        // From "hello" with a collapsed selection at 1, passing 4 puts the controller in Selection
        // mode and passing 1 puts it back in Cursor mode.
        handles.updateSelection(value, 4, false, new TextLayoutResult(5));
        assertEquals(HandleMode.Selection, controller.handleMode);
        handles.updateSelection(value, 1, false, new TextLayoutResult(5));
        assertEquals(HandleMode.Cursor, controller.handleMode);
        FlingSpec fling = (FlingSpec) new TaggedDelegate(() -> 2f).delegate;
        // The supplier's 2 is multiplied by the three fixed factors: 2 × 386.0878 × 160 × 0.84 ≈
        // 103780.4.
        assertEquals(2f * 386.0878f * 160f * 0.84f, fling.physicalCoefficient, 0.1f);
    }

    @Test
    public void recurrenceFilterExcludesMonthsOutsideTheRule() {
        RepeatRule rule = new RepeatRule();
        rule.parts.put(RepeatField.BYMONTH, Arrays.asList(12, 3));
        TaggedDelegate filter = new TaggedDelegate(rule);
        // The month sits in the bits from 22 up, as the shifts show; BYMONTH lists 12 and 3, so
        // months 3 and 12 pass and month 4 is excluded.
        assertFalse(filter.isExcluded(3L << 22));
        assertFalse(filter.isExcluded(12L << 22));
        assertTrue(filter.isExcluded(4L << 22));
    }

    @Test
    public void sessionOpenerWrapsTheHelpersDatabaseAndClosesIt() {
        Object database = new Object();
        boolean[] closed = {false};
        TaggedDelegate driver = new TaggedDelegate(new SessionProvider() {
            public Object obtain() {
                return database;
            }

            public void close() {
                closed[0] = true;
            }
        });
        // The session wraps exactly the object the provider returned, and closing the driver
        // closes the provider.
        assertSame(database, ((WrappedSession) driver.openSession("any")).database);
        driver.close();
        assertTrue(closed[0]);
    }
}
