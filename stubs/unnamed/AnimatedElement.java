package unnamed;

/** Stand-in for AndroidSVG's graphics element: an element of the document, named by its tag. */
public abstract class AnimatedElement {
    public abstract String propertyName();
}
