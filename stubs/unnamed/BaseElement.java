package unnamed;

/** Stand-in for AndroidSVG's element base: an element of the document, named by its tag. */
public abstract class BaseElement {
    public abstract String getType();
}
