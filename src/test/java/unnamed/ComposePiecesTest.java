/*
 * Checks small layout, composition, state and drawing pieces, each built directly from hand-made
 * inputs rather than through a running UI. Colour conversion and lazy grid and tab row measurement
 * are compared with worked numbers. ComposeContextImpl records nodes under root and is composed
 * more than once to see whether children run again. The remaining tests drive one component each
 * and read back its fields.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace.Named;
import android.graphics.Paint;
import androidx.compose.runtime.State;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposePiecesTest {
    /**
     * RGB platform spaces get the RgbColorSpace wrapper and others, such as CIE_XYZ, the general
     * ColorSpace wrapper.
     */
    static ColorSpace space(Named name) {
        android.graphics.ColorSpace space = android.graphics.ColorSpace.get(name);
        return space instanceof android.graphics.ColorSpace.Rgb rgb ? new RgbColorSpace(rgb) : new ColorSpace(space);
    }

    @Test
    public void colorTransformConvertsThroughTheD50White() {
        // Pure sRGB red is expected at about (0.9175, 0.2003, 0.1386) in Display P3, within 1e-3
        // per channel.
        long p3 = new ColorTransform(space(Named.SRGB), space(Named.DISPLAY_P3), 0).convert(Color.pack(1, 0, 0));
        assertArrayEquals(new float[] {0.9175f, 0.2003f, 0.1386f}, new float[] {Color.red(p3), Color.green(p3), Color.blue(p3)}, 1e-3f);
        // sRGB white is expected at the D65 white point of XYZ, (0.9504, 1, 1.0889), with a looser
        // 2e-3 tolerance.
        long xyz = new ColorTransform(space(Named.SRGB), space(Named.CIE_XYZ), 3).convert(Color.pack(1, 1, 1));
        assertArrayEquals(new float[] {0.9504f, 1, 1.0889f}, new float[] {Color.red(xyz), Color.green(xyz), Color.blue(xyz)}, 2e-3f);
    }

    @Test
    public void lazyGridSplitsTheWidthBetweenItsColumns() {
        DensityProvider density = () -> 2;
        ComposeBlock grid = new ComposeBlock(new PaddingSpec(4, 0), new ColumnCount(3), new SpacedArrangement(1), 2);
        long bounded = PackedConstraints.of(0, 100, 0, 0);
        ResultPair cells = (ResultPair) grid.invoke(density, new PackedConstraints(bounded));
        // Within a maximum width of 100, the three columns get 30, 29 and 29, so the odd pixel
        // goes to the first column. Each position is the previous position plus its size plus 2:
        // 0, then 0 + 30 + 2 = 32, then 32 + 29 + 2 = 63.
        assertArrayEquals(new int[] {30, 29, 29}, cells.sizes());
        assertArrayEquals(new int[] {0, 32, 63}, cells.positions());
        // An unbounded maximum width cannot be divided between columns, so invoking with
        // Integer.MAX_VALUE throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> grid.invoke(density, new PackedConstraints(PackedConstraints.of(0, Integer.MAX_VALUE, 0, 0))));
        // DensityConstraints compares by value: two built from the same density and constraints
        // are equal.
        assertEquals(new DensityConstraints(density, bounded), new DensityConstraints(density, bounded));
    }

    @Test
    public void tabRowGivesTabsEqualWidthsAndTheTallestHeight() {
        // Every tab reports width 30 and a height of its width + 7, so the row's height follows
        // from the width each tab is given.
        MeasurableItem tab = new MeasurableItem() {
            public int maxIntrinsicHeight(int w) { return w + 7; }
            public int maxIntrinsicWidth(int h) { return 30; }
            public Object measure(long c) { return c; }
        };
        SlotMeasureScope scope = new SlotMeasureScope() {
            public float getDensity() { return 1; }
            public List<?> subcompose(Object s, Composable c) { return List.of(tab, tab, tab); }
            public Object layout(int w, int h, Map<?, ?> l, TabPlacement p) { return p; }
        };
        // A 100-wide row of three tabs gives each tab 100 / 3 = 33 as both minimum and maximum
        // width. Every tab's height is then 33 + 7 = 40, and tab 1 starts at x 33.
        TabPlacement row = (TabPlacement) new ComposeBlock((Composable) null, null, null)
                .invoke(scope, new PackedConstraints(PackedConstraints.of(0, 100, 0, 100)));
        assertEquals(PackedConstraints.of(33, 33, 40, 40), row.tabs().get(2));
        assertEquals(new TabBounds(33, 33, 24), row.tabPositions().get(1));
    }

    @Test
    public void containerAndThemeComposeNodesAndSkipWhenUnchanged() {
        ComposeContextImpl composer = new ComposeContextImpl();
        int[] runs = {0};
        // The child bumps runs only when it is actually run, which counts how often composition
        // did not skip it.
        Composable child = (c, f) -> runs[0]++;
        ComposeBlock container = new ComposeBlock((State<Integer>) () -> 5, null, child, 9);
        UiModifier themed = EmptyModifier.INSTANCE.then("themed");
        composer.compose((c, f) -> {
            container.invoke(c, 0);
            return new ThemeContentLambda(null, themed, null, true, null, null, 0).invoke(c, 0);
        });
        // The container becomes the root's first node, holding a "Container" element and a draw
        // block that reads the state value 5. The themed content becomes the second node and keeps
        // the given modifier.
        UiNode node = composer.root.children.get(0);
        assertEquals(List.of("Container", 5), List.of(node.modifier.elements().get(0), ((DrawBlock) node.modifier.elements().get(1)).value().get()));
        assertEquals(themed, composer.root.children.get(1).modifier);
        // Composing the container again and invoking two fresh blocks with different flags makes
        // four calls that can reach the child, and a total of 3 shows one of them skipped it.
        composer.compose((c, f) -> container.invoke(c, 2));
        new ComposeBlock(null, null, child, 0).invoke(composer, 1);
        new ComposeBlock(null, null, child, 1).invoke(composer, 1);
        assertEquals(3, runs[0]);
    }

    @Test
    public void lazyItemComposesOnceWhileUnchanged() {
        List<Object> shown = new ArrayList<>();
        LazyItemProvider items = new LazyItemProvider(new ListState(),
                new IntervalContent(List.of((c, f) -> shown.add(0), (c, f) -> shown.add(1))), new KeyIndexMap(List.of("a")));
        // Two items but only "a" in the key map: index 0 has key "a", while index 1 has no key and
        // uses its index, 1, as its key.
        assertEquals(List.of(2, 0, "a", 1), List.of(items.getItemCount(), items.getIndex("a"), items.getKey(0), items.getKey(1)));
        ComposeContextImpl composer = new ComposeContextImpl();
        // Rendering item 1 in two passes adds it to shown only once.
        for (int pass = 0; pass < 2; pass++) {
            composer.compose((c, f) -> { items.renderItem(1, 0, (ComposeContext) c, 1); return null; });
        }
        assertEquals(List.of(1), shown);
        // A provider with null state and a null key map still equals this one, so equality rests
        // on intervalContent.
        assertEquals(items, new LazyItemProvider(null, items.intervalContent, null));
    }

    @Test
    public void focusedItemStaysPinnedUntilDetached() {
        ResourceHolderComponent holder = new ResourceHolderComponent();
        HeldResource first = new HeldResource(), second = new HeldResource();
        // Before active is set, a state change pins nothing, so first keeps 0 pins. Once active,
        // switching to second pins it, and detaching unpins it back to 0.
        holder.pinnableContainer = first;
        holder.onStateChanged();
        holder.active = true;
        holder.pinnableContainer = second;
        holder.onStateChanged();
        assertEquals(List.of(0, 1), List.of(first.pins, second.pins));
        holder.onDetach();
        assertEquals(0, second.pins);
    }

    @Test
    public void toggleRangeAndSlotOperationDoTheirWork() {
        List<Object> toggled = new ArrayList<>();
        // applyValue passes the new toggle value to the callback.
        new ToggleCallbackComponent(false, false, toggled::add).applyValue(ToggleValue.On);
        assertEquals(List.of(ToggleValue.On), toggled);
        RangeState slider = new RangeState();
        slider.range = new ValueRange(2, 10, 4);
        assertEquals(List.of(8f, 4f), List.of(new DimensionSupplier(slider, 0).invoke(), new DimensionSupplier(slider, 1).invoke()));
        SlotEditor slots = new SlotEditor();
        // Applying the default fixed specs commits anchor 5 into the slot editor.
        FixedSpecs.defaultInstance.applyLayout(null, new NodeAnchor(5), slots, null);
        assertEquals(5, slots.committed);
    }

    @Test
    public void painterDrawsItsRectangleOverTheContent() {
        List<String> drawn = new ArrayList<>();
        CanvasDrawer scope = new CanvasDrawer();
        // This Canvas subclass records each drawRect call as text, so the order and geometry of
        // the drawing can be compared.
        scope.drawParams.canvas = new Canvas() {
            public void drawRect(float l, float t, float r, float b, Paint paint) { drawn.add(l + "," + t + "," + r + "," + b + "," + paint.getColor()); }
        };
        // A rectangle at offset (2, 3) with size 10 × 20 spans 2..12 across and 3..23 down. The
        // expected list shows the content drawn first and the red rectangle after it.
        new PainterDrawLambda(new ColorPaintBrush(Color.RED), OffsetPacking.pack(2, 3), SizePacking.pack(10, 20), DrawStyles.DEFAULT)
                .invoke(new ContentDrawer(scope, 0, () -> drawn.add("content")));
        assertEquals(List.of("content", "2.0,3.0,12.0,23.0," + Color.RED), drawn);
    }

    @Test
    public void listSemanticsEstimateOffsetAndScroll() {
        PagerScrollState list = new PagerScrollState();
        // A 300 × 800 viewport gives a main size of 800, its height.
        list.layoutInfo.viewportSize = new SizedResult(300, 800);
        list.scrollPosition.page.setIntValue(3);
        list.scrollPosition.offset.setIntValue(20);
        list.canScrollForward = true;
        PagerInfoProvider info = new PagerInfoProvider(list);
        // Page 3 with offset 20 gives an estimated scroll position of 1520 and a current position
        // 100 further on, at 1620. scrollTo returns Unit and moves the page to 7.
        assertEquals(List.of(800, 1520f, 1620f), List.of(info.getMainSize(), info.getScrollPosition(), info.getCurrentPosition()));
        assertEquals(Unit.INSTANCE, info.scrollTo(7, null));
        assertEquals(7, list.scrollPosition.page.getIntValue());
    }

    @Test
    public void scrollStateAnswersFromItsPosition() {
        ScrollableNode position = new ScrollableNode();
        position.maxValue.setIntValue(100);
        PagerScrollState list = new PagerScrollState();
        LazyStateDelegate state = new LazyStateDelegate(list, position);
        // At value 0 of a maximum of 100 the state can scroll forward but not back, and at 100 it
        // is the reverse. A raw delta of 5 lands in the list's scroll offset.
        boolean forward = state.canScrollForward(), back = state.canScrollBackward();
        position.value.setIntValue(100);
        state.dispatchRawDelta(5);
        assertEquals(List.of(true, false, false, true, 5), List.of(forward, back, state.canScrollForward(), state.canScrollBackward(), list.scrollPosition.offset.getIntValue()));
    }
}
