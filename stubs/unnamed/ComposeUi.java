package unnamed;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import androidx.compose.runtime.State;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Stand-ins for Compose ui and foundation: the composer, UI nodes, modifiers, constraints and the
// layout scopes that Compose hands to measure code.

interface Composable extends Function2<Object, Object, Object> {
}

interface ComposeContext {
}

class ComposeContextImpl implements ComposeContext {
    final UiNode root = new UiNode();
    final List<Object> slots = new ArrayList<>();
    final Map<Integer, Integer> groupEnds = new HashMap<>();
    final Deque<UiNode> nodes = new ArrayDeque<>();
    final Deque<RestartScope> scopes = new ArrayDeque<>();
    final LocalValues locals = new LocalValues();
    boolean inserting = true;
    int cursor, compoundKeyHash;

    void compose(Composable content) {
        cursor = 0;
        nodes.push(root);
        content.invoke(this, 0);
        nodes.pop();
        inserting = false;
    }

    private boolean changed(Object value, boolean same) {
        if (inserting) {
            slots.add(cursor++, value);
            return true;
        }
        Object old = slots.set(cursor++, value);
        return same ? old != value : !Objects.equals(old, value);
    }

    boolean changedInt(int value) {
        return changed(value, false);
    }

    boolean changedObject(Object value) {
        return changed(value, false);
    }

    boolean changedInstance(Object value) {
        return changed(value, true);
    }

    /**
     * Only whether slots are being inserted decides skipping here. Compose's composer also refuses
     * to skip when the current restart scope has been invalidated, so a group whose state changed
     * runs again even with unchanged arguments. This stub never does that.
     */
    boolean getSkipping() {
        return !inserting;
    }

    void startRestartGroup(int key) {
        scopes.push(new RestartScope(cursor));
        compoundKeyHash = Integer.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    void skipToGroupEnd() {
        cursor = scopes.isEmpty() ? slots.size() : groupEnds.get(scopes.peek().start);
    }

    RestartScope endRestartGroup() {
        groupEnds.put(scopes.peek().start, cursor);
        return scopes.pop();
    }

    LocalValues currentLocals() {
        return locals;
    }

    /**
     * The body is empty here. Compose's composer starts a node group and records that createNode
     * or useNode must follow.
     */
    void startNode() {
    }

    void createNode(NodeFactory factory) {
        UiNode node = factory.create();
        nodes.peek().children.add(node);
        changed(node, true);
        nodes.push(node);
    }

    void useNode() {
        nodes.push((UiNode) slots.get(cursor++));
    }

    void end(boolean isNode) {
        nodes.pop();
    }

    Object rememberedValue() {
        return slots.get(cursor++);
    }

    void updateRememberedValue(Object value) {
        if (inserting) {
            slots.add(cursor++, value);
        } else {
            slots.set(cursor - 1, value);
        }
    }

    void apply(Object value, NodeUpdater setter) {
        setter.set(nodes.peek(), value);
    }
}

class RestartScope {
    final int start;
    Function2<Object, Object, Object> updateBlock;

    RestartScope(int start) {
        this.start = start;
    }
}

class ChangedFlags {
    static int update(int flags) {
        return flags;
    }
}

class LocalValues {
}

class UiNode {
    final List<UiNode> children = new ArrayList<>();
    LayoutPolicy policy;
    LocalValues locals;
    int keyHash;
    UiModifier modifier;
}

interface NodeFactory {
    UiNode create();
}

interface NodeUpdater {
    void set(UiNode node, Object value);
}

class NodeUpdaters {
    static final NodeFactory factory = UiNode::new;
    static final NodeUpdater setPolicy = (node, value) -> node.policy = (LayoutPolicy) value;
    static final NodeUpdater setLocals = (node, value) -> node.locals = (LocalValues) value;
    static final NodeUpdater setKeyHash = (node, value) -> node.keyHash = (Integer) value;
    static final NodeUpdater setModifier = (node, value) -> node.modifier = (UiModifier) value;
}

class Updater {
    static void set(ComposeContext composer, NodeUpdater setter, Object value) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        if (impl.inserting || !Objects.equals(impl.rememberedValue(), value)) {
            KeyUpdates.apply(value, impl, value, setter);
        }
    }
}

class KeyUpdates {
    static void apply(Object remembered, ComposeContextImpl composer, Object value, NodeUpdater setter) {
        composer.updateRememberedValue(remembered);
        composer.apply(value, setter);
    }
}

record UiModifier(List<Object> elements) {
    UiModifier then(Object element) {
        List<Object> all = new ArrayList<>(elements);
        all.add(element);
        return new UiModifier(all);
    }

    UiModifier layoutId(Object id) {
        return then(id);
    }

    UiModifier drawBehind(DrawBlock block) {
        return then(block);
    }
}

class EmptyModifier {
    static final UiModifier INSTANCE = new UiModifier(List.of());
}

class ModifierSupport {
    /**
     * The modifier comes back as it is. Compose's materialize swaps each composed element for the
     * modifier its factory builds, so composed elements stay unexpanded in this stub.
     */
    static UiModifier materialize(ComposeContext composer, UiModifier modifier) {
        return modifier;
    }
}

record ContentAlignment(float horizontalBias, float verticalBias) {
}

class Alignments {
    static final ContentAlignment defaultAlignment = new ContentAlignment(-1, -1);
}

record LayoutPolicy(ContentAlignment alignment, boolean propagateMinConstraints) {
}

class BoxLayouts {
    static LayoutPolicy policyFor(ContentAlignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(alignment, propagateMinConstraints);
    }
}

record PropertyRef(State<?> receiver, Class<?> owner, String name, String signature, int flags, int kind) {
    Object get() {
        return receiver.getValue();
    }
}

interface StateValue {
}

record DrawBlock(int kind, PropertyRef value, StateValue state) {
}

class ContentSpec {
}

class ContentKey {
}

class ContainerContent {
    static void render(UiModifier modifier, ContentAlignment alignment, Composable content, ComposeContext composer, int changed) {
        content.invoke(composer, changed);
    }
}

class ListContent {
    static void render(ContentSpec spec, ContentKey key, Function2 content, ComposeContext composer, int changed) {
        content.invoke(composer, changed);
    }
}

// Min width, max width, min height and max height in 16 bits each; 0xffff is infinity.
class PackedConstraints {
    final long value;

    PackedConstraints(long value) {
        this.value = value;
    }

    /**
     * Compose's Constraints shares the 64 bits among the four sizes in widths chosen by two focus
     * bits. Here each size takes a fixed 16 bits, so only sizes up to 65534 fit. For example,
     * of(0, 100, 0, Integer.MAX_VALUE) stores the last size as 0xffff, which get reads back as
     * Integer.MAX_VALUE.
     */
    static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        long packed = 0;
        for (int size : new int[] {minWidth, maxWidth, minHeight, maxHeight}) {
            packed = packed << 16 | (size == Integer.MAX_VALUE ? 0xffff : size);
        }
        return packed;
    }

    static int get(long constraints, int index) {
        int size = (int) (constraints >>> 48 - 16 * index) & 0xffff;
        return size == 0xffff ? Integer.MAX_VALUE : size;
    }

    static int maxWidth(long constraints) {
        return get(constraints, 1);
    }

    static boolean equalsImpl(long a, long b) {
        return a == b;
    }

    static String describe(long constraints) {
        return "Constraints(minWidth = " + get(constraints, 0) + ", maxWidth = " + get(constraints, 1) + ", minHeight = " + get(constraints, 2)
                + ", maxHeight = " + get(constraints, 3) + ")";
    }
}

enum LayoutDirectionType { Ltr, Rtl }

record PaddingSpec(float start, float end) {
    float calculateStartPadding(LayoutDirectionType direction) {
        return direction == LayoutDirectionType.Ltr ? start : end;
    }

    float calculateEndPadding(LayoutDirectionType direction) {
        return direction == LayoutDirectionType.Ltr ? end : start;
    }
}

class ColumnCount {
    final int value;

    ColumnCount(int value) {
        this.value = value;
    }
}

record SpacedArrangement(float getSpacing) {
    void arrange(DensityProvider density, int totalSize, int[] sizes, LayoutDirectionType direction, int[] positions) {
        for (int i = 0, position = 0; i < sizes.length; position += sizes[i++] + density.roundToPx(getSpacing)) {
            positions[i] = direction == LayoutDirectionType.Ltr ? position : totalSize - position - sizes[i];
        }
    }
}

class Checks {
    static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

record ResultPair(int kind, int[] sizes, int[] positions) {
}

interface SlotMeasureScope extends DensityProvider {
    List<?> subcompose(Object slot, Composable content);

    Object layout(int width, int height, Map<?, ?> alignmentLines, TabPlacement placement);

    default float toDp(int px) {
        return px / getDensity();
    }
}

interface MeasurableItem {
    int maxIntrinsicHeight(int width);

    int maxIntrinsicWidth(int height);

    Object measure(long constraints);
}

enum TabSlots { Tabs }

class IntHolder {
    int value;
}

class TabMetrics {
    static final float horizontalPadding = 16f;
}

class DpValue implements Comparable<DpValue> {
    final float value;

    DpValue(float value) {
        this.value = value;
    }

    public int compareTo(DpValue other) {
        return Float.compare(value, other.value);
    }
}

record TabBounds(float left, float width, float indicatorWidth) {
}

class EmptyAlignmentLines {
    static final Map<?, ?> INSTANCE = Map.of();
}

record TabPlacement(List<?> tabs, SlotMeasureScope scope, Function2 divider, IntHolder tabWidth, long constraints,
        int height, Function3 indicator, List<?> tabPositions, int width) {
}

class SchemeColors {
}

class ShapeSet {
}

class TextStyles {
}

class ThemeState {
}

class ThemeContent {
    static void render(ThemeState state, UiModifier modifier, SchemeColors colors, boolean enabled, ShapeSet shapes,
            TextStyles typography, ComposeContext composer, int changed) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.createNode(NodeUpdaters.factory);
        Updater.set(composer, NodeUpdaters.setModifier, modifier);
        impl.end(true);
    }
}

abstract class PaintBrush {
    abstract void applyTo(Paint paint, float alpha);
}

class ColorPaintBrush extends PaintBrush {
    final int color;

    ColorPaintBrush(int color) {
        this.color = color;
    }

    void applyTo(Paint paint, float alpha) {
        paint.setColor(color);
        paint.setAlpha(Math.round(paint.getAlpha() * alpha));
    }
}

record PaintStyle(float strokeWidth) {
}

class DrawStyles {
    static final PaintStyle DEFAULT = new PaintStyle(0);
}

class DrawParams {
    Canvas canvas;
}

class CanvasDrawer {
    final DrawParams drawParams = new DrawParams();

    Paint configurePaint(PaintBrush brush, PaintStyle style, float alpha, Object colorFilter, int blendMode, int filterQuality) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brush.applyTo(paint, alpha);
        paint.setStyle(style.strokeWidth() > 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(style.strokeWidth());
        paint.setColorFilter((ColorFilter) colorFilter);
        paint.setBlendMode(BlendMode.values()[blendMode]);
        paint.setFilterBitmap(filterQuality > 0);
        return paint;
    }
}

class ContentDrawer {
    final CanvasDrawer drawScope;
    final long size;
    final Runnable content;

    ContentDrawer(CanvasDrawer drawScope, long size, Runnable content) {
        this.drawScope = drawScope;
        this.size = size;
        this.content = content;
    }

    long getSize() {
        return size;
    }

    void drawContent() {
        content.run();
    }
}

class OffsetPacking {
    static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    static float getX(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    static float getY(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}

class SizePacking {
    static long pack(int width, int height) {
        return (long) width << 32 | height & 0xffffffffL;
    }

    static int getWidth(long size) {
        return (int) (size >> 32);
    }

    static int getHeight(long size) {
        return (int) size;
    }
}

class DrawDefaults {
    static long remainingSize(long size, long offset) {
        return SizePacking.pack(SizePacking.getWidth(size) - (int) OffsetPacking.getX(offset),
                SizePacking.getHeight(size) - (int) OffsetPacking.getY(offset));
    }
}
