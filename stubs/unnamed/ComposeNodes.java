package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-ins for Compose ui's modifier nodes and the states they read.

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
    /**
     * Runs the block once and passes it no node, unlike Compose's visitAncestors, which walks the
     * node's ancestors.
     */
    static void visitAncestors(ComponentBase node, Function0<?> block) {
        block.invoke();
    }
}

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
