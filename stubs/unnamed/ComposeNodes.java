package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-ins for Compose ui's modifier nodes and the states they read.

/** Modifier.Node; pinnableContainer is the LocalPinnableContainer that its layout provides. */
abstract class ComponentBase {
    HeldResource pinnableContainer;

    public void onDetach() {
    }
}

interface LocalConsumerNode {
}

interface ObserverNode {
    boolean shouldAutoInvalidate();

    void onStateChanged();
}

/** A lazy item that stays composed while it is pinned. */
class HeldResource {
    int pins;

    void acquire() {
        pins++;
    }

    void release() {
        pins--;
    }
}

class NodeTraversal {
    /** Runs the block, which reads the node's composition locals. */
    static void visitAncestors(ComponentBase node, Function0<?> block) {
        block.invoke();
    }
}

/** Reads the node's pinnable container into ref. */
class TraversalVisitor implements Function0<Object> {
    final ValueHolder ref;
    final ComponentBase node;

    TraversalVisitor(int kind, ValueHolder ref, ComponentBase node) {
        this.ref = ref;
        this.node = node;
    }

    public Object invoke() {
        return ref.value = node.pinnableContainer;
    }
}

interface ToggleCallback {
    boolean getReadOnly();

    boolean getChecked();

    void applyValue(ToggleValue value);
}

interface ToggleListener {
    void invoke(ToggleValue value);
}

enum ToggleValue { On, Off, Indeterminate }

class RangeState {
    ValueRange range;
}

class ValueRange {
    final float start, end, value;

    ValueRange(float start, float end, float value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }

    float getStart() {
        return start;
    }

    float getEnd() {
        return end;
    }

    float getValue() {
        return value;
    }
}
