package unnamed;

/** Stand-in for AndroidSVG's document node. */
public class ElementNode {
}
