package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Stand-ins for Compose foundation: lazy lists and grids, scroll states and their semantics.

interface ItemProvider {
    int getItemCount();

    int getIndex(Object key);

    Object getKey(int index);

    Object getContentType(int index);

    void renderItem(int index, int changed, ComposeContext composer, Object key);
}

class ListState {
    final List<Object> pinnedItems = new ArrayList<>();
}

class IntervalContent {
    final List<Composable> items;
    final int size;

    IntervalContent(List<Composable> items) {
        this.items = items;
        size = items.size();
    }

    IntervalContent getIntervals() {
        return this;
    }

    Object getDefaultKey(int index) {
        return index;
    }

    Object getContentType(int index) {
        return null;
    }
}

record KeyIndexMap(List<Object> keys) {
    int indexOf(Object key) {
        return keys.indexOf(key);
    }

    Object keyAt(int index) {
        return index < keys.size() ? keys.get(index) : null;
    }
}

class PinnableItems {
    /**
     * Only runs the content and ignores key, index and pinnedItems, whereas Compose's
     * LazyLayoutPinnableItem also lets the item be pinned so it stays composed offscreen.
     */
    static void pinnableItem(Object key, int index, List<Object> pinnedItems, Object content, ComposeContextImpl composer, int changed) {
        ((Composable) content).invoke(composer, changed);
    }
}

class LambdaFactory {
    /**
     * Returns the lambda itself, whereas Compose's composableLambda returns a remembered
     * ComposableLambdaImpl that tracks its callers for recomposition.
     */
    static Object composableLambda(int key, Object lambda, ComposeContextImpl composer) {
        return lambda;
    }
}

record ContentLambda(LazyItemProvider provider, int index, int kind) implements Composable {
    public Object invoke(Object composer, Object changed) {
        return provider.intervalContent.items.get(index).invoke(composer, changed);
    }
}

record RecomposeLambda(LazyItemProvider provider, int index, Object key, int changed, int kind) implements Composable {
    public Object invoke(Object composer, Object flags) {
        provider.renderItem(index, ChangedFlags.update(changed | 1), (ComposeContext) composer, key);
        return Unit.INSTANCE;
    }
}

enum ScrollPriority { Default, UserInput, PreventUserInput }

interface ScrollBlock extends Function2<Object, Object, Object> {
}

interface ScrollStateContract {
    boolean isScrollInProgress();

    boolean canScrollForward();

    boolean canScrollBackward();

    Object scroll(ScrollPriority priority, ScrollBlock block, Continuation<?> continuation);

    float dispatchRawDelta(float delta);
}

interface PagerInfo {
    int getMainSize();

    float getScrollPosition();

    int getStartOffset();

    float getCurrentPosition();

    IntRangeValue getScrollRange();

    Object scrollTo(int index, Continuation<?> continuation);
}

record IntRangeValue(int rowCount, int columnCount) {
}

record SizedResult(int getWidth, int getHeight) {
}

class LayoutInfo {
    Orientation orientation = Orientation.Vertical;
    SizedResult viewportSize = new SizedResult(0, 0);
    int startPadding, startOffset;
}

class ScrollPosition {
    final MutableIntState page = SnapshotIntStateKt.mutableIntStateOf(0), offset = SnapshotIntStateKt.mutableIntStateOf(0);
}

class PagerScrollState implements ScrollStateContract {
    final LayoutInfo layoutInfo = new LayoutInfo();
    final ScrollPosition scrollPosition = new ScrollPosition();
    boolean canScrollForward, scrolling;

    LayoutInfo getLayoutInfo() {
        return layoutInfo;
    }

    // What the list semantics call canScrollForward.
    boolean isScrolling() {
        return canScrollForward;
    }

    public boolean isScrollInProgress() {
        return scrolling;
    }

    public boolean canScrollForward() {
        return canScrollForward;
    }

    public boolean canScrollBackward() {
        return scrollPosition.page.getIntValue() > 0 || scrollPosition.offset.getIntValue() > 0;
    }

    /**
     * Ignores priority and runs the block at once, whereas Compose's MutatorMutex makes a new
     * scroll cancel a running one of equal or lower priority.
     */
    public Object scroll(ScrollPriority priority, ScrollBlock block, Continuation<?> continuation) {
        scrolling = true;
        try {
            return block.invoke(this, continuation);
        } finally {
            scrolling = false;
        }
    }

    public float dispatchRawDelta(float delta) {
        // Consumes all of the delta with no bounds and adds it truncated (2.7 adds 2 but reports
        // 2.7), whereas Compose's states return only what their bounds let them consume.
        scrollPosition.offset.setIntValue(scrollPosition.offset.getIntValue() + (int) delta);
        return delta;
    }
}

record ScrollToPageAction(PagerScrollState state, int index, Continuation<?> continuation) implements ScrollBlock {
    public Object invoke(Object scope, Object continuation) {
        state.scrollPosition.page.setIntValue(index);
        state.scrollPosition.offset.setIntValue(0);
        return Unit.INSTANCE;
    }
}

class ScrollableNode {
    final MutableIntState value = SnapshotIntStateKt.mutableIntStateOf(0), maxValue = SnapshotIntStateKt.mutableIntStateOf(0);
}

record DeferredFlag(int kind, ScrollableNode node) implements Function0<Boolean> {
    public Boolean invoke() {
        return node.value.getIntValue() < node.maxValue.getIntValue();
    }
}

record DeferredCheck(int kind, ScrollableNode node) implements Function0<Boolean> {
    public Boolean invoke() {
        return node.value.getIntValue() > 0;
    }
}

interface LazyValue {
    Object getValue();
}

class StateUtils {
    static LazyValue derived(Function0<?> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation)::getValue;
    }
}
