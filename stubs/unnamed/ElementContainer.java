package unnamed;

/** Stand-in for AndroidSVG's element container: its child nodes, and the adding of one. */
public interface ElementContainer {
    java.util.List getItems();

    void accept(ElementNode node);
}
