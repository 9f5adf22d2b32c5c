package unnamed;

// Stand-ins for the Compose runtime's slot table and change list internals.

abstract class OperationBase {
    OperationBase(int ints, int objects, int flags) {
    }

    abstract void applyLayout(NodeApplier applier, NodeAnchor anchor, SlotEditor editor, ChangeContext context);
}

interface NodeApplier {
}

interface ChangeContext {
}

interface OwnerScope {
}

class SlotEntry {
}

class NodeAnchor {
    final int location;

    NodeAnchor(int location) {
        this.location = location;
    }
}

class SlotEditor {
    int current, committed;

    void commit() {
        committed = current;
    }
}

class DefaultConstants {
    static final Float DEFAULT_VALUE = Float.NaN;
}
