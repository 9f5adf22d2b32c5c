package unnamed;

/** Stand-in for Compose's MutableVector of pointer input nodes. */
public class NodeVector {
    public PointerNode[] content;
    public int size;

    public NodeVector(PointerNode[] content) {
        this.content = content;
    }

    public void add(PointerNode node) {
        if (size == content.length) content = java.util.Arrays.copyOf(content, size * 2);
        content[size++] = node;
    }

    public PointerNode removeAt(int index) {
        PointerNode node = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return node;
    }
}
