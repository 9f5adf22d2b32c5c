package unnamed;

/**
 * Stand-in for a factory of datatransport's component graph, of the given kind: each value it makes
 * holds its inputs, those that are providers asked for their value.
 */
public class GraphFactory implements ValueSupplier {
    public final int kind;
    public final Object[] inputs;

    public GraphFactory(int kind, Object... inputs) {
        this.kind = kind;
        this.inputs = inputs;
    }

    @Override
    public Object get() {
        Object[] made = inputs.clone();
        for (int i = 0; i < made.length; i++) {
            if (made[i] instanceof ValueSupplier) {
                made[i] = ((ValueSupplier) made[i]).get();
            }
        }
        return made;
    }
}
