/*
 * Packs several Compose lambdas into one two-argument function class chosen by type, with three
 * captured values. Types 0 and 1 forward to container and list renderers. Type 2 computes grid
 * column sizes and offsets, and type 3 measures a tab row and its indicator positions. Any other
 * type emits a "Container" layout node whose background is drawn from a State value. Each
 * constructor fills data1 to data3 in its own parameter order, so callers must match the casts of
 * the chosen branch.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class ComposeBlock extends Lambda  implements Function2 {
    public final int type;
    public final Object data1;
    public final Object data2;
    public final Object data3;

    /**
     * Builds the tab-row measure block: data1 is the tab content, data2 the Function2 and data3
     * the Function3 passed on to TabPlacement.
     */
    public ComposeBlock(Composable data1,Function2 data2,Function3 data3){
        super(2);
        this.type=3;
        this.data1=data1;
        this.data2=data2;
        this.data3=data3;
    }


    /**
     * Parameters arrive in the order data2, data3, data1, then type.
     */
    public ComposeBlock(Object data2, Object data3, Object data1, int type) {

        super(2);
        this.type = type;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
    }

    /**
     * Same as the previous constructor but with data1 typed as Function2; the fourth argument is
     * not stored.
     */
    public ComposeBlock(Object data2, Object data3, Function2 data1, int ignored, int type) {

        super(2);
        this.type = type;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
    }



    @Override
    public Object invoke(Object obj, Object obj1) {
        switch (this.type) {
            case 0: {
                ((Number) obj1).intValue();
                ContainerContent.render((UiModifier)this.data2, (ContentAlignment)this.data3, (Composable)this.data1, (ComposeContext)obj, ChangedFlags.update(3079));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) obj1).intValue();
                ListContent.render((ContentSpec)this.data2, (ContentKey)this.data3, (Function2)this.data1, (ComposeContext)obj, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 2: {
                // splits the available width evenly between the grid columns
                DensityProvider density = (DensityProvider) obj;
                long constraints = ((PackedConstraints) obj1).value;
                PaddingSpec padding = (PaddingSpec) this.data2;
                ResultPair result;
                // An unbounded maximum width hits Checks.fail and the block returns null.
                if (PackedConstraints.maxWidth(constraints) != Integer.MAX_VALUE) {
                    LayoutDirectionType direction = LayoutDirectionType.Ltr;
                    float start = padding.calculateStartPadding(direction);
                    float horizontal = padding.calculateEndPadding(direction) + start;
                    int width = PackedConstraints.maxWidth(constraints) - density.roundToPx(horizontal);
                    ColumnCount columns = (ColumnCount) this.data3;
                    SpacedArrangement arrangement = (SpacedArrangement) this.data1;
                    int spacing = density.roundToPx(arrangement.getSpacing());
                    int count = columns.value;
                    // Spacing is removed first, and leftover pixels go one each to the first
                    // columns. For example, a width of 1000, 3 columns and a spacing of 10 give
                    // available 980, base 326 and remainder 2, so the sizes are 327, 327 and 326.
                    int available = width - (count - 1) * spacing;
                    int baseSize = available / count;
                    int remainder = available % count;
                    ArrayList sizeList = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        sizeList.add(Integer.valueOf((i < remainder ? 1 : 0) + baseSize));
                    }
                    int[] sizes = CollectionsKt.toIntArray(sizeList);
                    int[] positions = new int[sizes.length];
                    // The arrangement fills positions with each column's offset. The block returns
                    // it together with the sizes.
                    arrangement.arrange(density, width, sizes, direction, positions);
                    result = new ResultPair(6, sizes, positions);
                } else {
                    Checks.fail("LazyVerticalGrid's width should be bound by parent.");
                    result = null;
                }
                return result;
            }
            case 3:
                 {
                // measures the tabs with equal widths and records their positions
                SlotMeasureScope scope = (SlotMeasureScope) obj;
                long constraints = ((PackedConstraints)obj1).value;
                int maxWidth = PackedConstraints.maxWidth(constraints);
                List tabs = scope.subcompose(TabSlots.Tabs, (Composable)this.data1);
                int size = tabs.size();
                IntHolder tabWidth = new IntHolder();
                // The size check avoids dividing by zero when there are no tabs. Integer division
                // gives, for example, 1080 / 4 = 270 px per tab.
                if (size > 0) {
                    tabWidth.value = (int)Math.floor(maxWidth / size);
                }
                Integer maxHeight = 0;
                // The row height is the tallest intrinsic height among the tabs at the shared tab
                // width.
                for (int i = 0; i < size; i++) {
                    int currentMax = maxHeight.intValue();
                    maxHeight = Integer.valueOf(Math.max(((MeasurableItem)tabs.get(i)).maxIntrinsicHeight(tabWidth.value), currentMax));
                }
                int tabHeight = maxHeight.intValue();
                ArrayList placeables = new ArrayList(tabs.size());
                for (int i = 0; i < size; i++) {
                    int width = tabWidth.value;
                    // Each tab is measured with an exact width and height, so every tab fills the
                    // same cell.
                    placeables.add(((MeasurableItem)tabs.get(i)).measure(PackedConstraints.of(width, width, tabHeight, tabHeight)));
                }
                ArrayList tabPositions = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    float padding = TabMetrics.horizontalPadding;
                    // The indicator width is the tab content's intrinsic width, capped at the tab
                    // width, minus padding on both sides. It never goes below 24 dp.
                    float contentWidth = scope.toDp(Math.min(((MeasurableItem)tabs.get(i)).maxIntrinsicWidth(tabHeight), tabWidth.value)) - (2 * padding);
                    DpValue indicatorWidth = new DpValue(contentWidth);
                    DpValue minWidth = new DpValue(24.0f);
                    if (indicatorWidth.compareTo(minWidth) < 0) {
                        indicatorWidth = minWidth;
                    }
                    // Each tab's left edge in dp is its index times the tab width.
                    tabPositions.add(new TabBounds(scope.toDp(tabWidth.value) * i, scope.toDp(tabWidth.value), indicatorWidth.value));
                }
                return scope.layout(maxWidth, tabHeight, EmptyAlignmentLines.INSTANCE, new TabPlacement(placeables, scope, (Function2)this.data2, tabWidth, constraints, tabHeight, (Function3)this.data3, tabPositions, maxWidth));
            }
            default: {
                // "Container" node drawing from the observed value, with the content inside
                ComposeContext composer = (ComposeContext) obj;
                // When the low two flag bits equal 2 and the composer is skipping, the whole group
                // is skipped without emitting anything.
                if ((((Number) obj1).intValue() & 3) == 2) {
                    ComposeContextImpl skipCheck = (ComposeContextImpl) composer;
                    if (skipCheck.getSkipping()) {
                        skipCheck.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                UiModifier container = EmptyModifier.INSTANCE.layoutId("Container");
                // The draw block gets a reference to the State's value getter rather than the
                // value itself, so DrawBlock reads it when drawing.
                PropertyRef valueRef = new PropertyRef((State) this.data2, State.class, "value", "getValue()Ljava/lang/Object;", 0, 1);
                StateValue state = (StateValue) this.data3;
                UiModifier drawModifier = container.drawBehind(new DrawBlock(15, valueRef, state));
                Composable content = (Composable) this.data1;
                LayoutPolicy policy = BoxLayouts.policyFor(Alignments.defaultAlignment, true);
                ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                int keyHash = composerImpl.compoundKeyHash;
                LocalValues locals = composerImpl.currentLocals();
                UiModifier materialized = ModifierSupport.materialize(composer, drawModifier);
                NodeFactory factory = NodeUpdaters.factory;
                composerImpl.startNode();
                // A new node is created while inserting. Otherwise the existing node is reused,
                // and the setters below update it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composer, NodeUpdaters.setPolicy, policy);
                Updater.set(composer, NodeUpdaters.setLocals, locals);
                NodeUpdater setKeyHash = NodeUpdaters.setKeyHash;
                // The key hash is written only on insert or when it differs from the remembered
                // value.
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                    KeyUpdates.apply(keyHash, composerImpl, keyHash, setKeyHash);
                }
                Updater.set(composer, NodeUpdaters.setModifier, materialized);
                // The content is emitted inside the node, and end(true) closes the node.
                content.invoke(composer, Integer.valueOf(0));
                composerImpl.end(true);
                return Unit.INSTANCE;
            }
        }
    }
}
