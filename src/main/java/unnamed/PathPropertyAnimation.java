/*
 * An animated element whose property name is "path"; its value is held in pathHolder.
 */
package unnamed;

public final class PathPropertyAnimation extends AnimatedElement {
    public PathValue pathHolder;

    @Override
    public final String propertyName() {
        return "path";
    }
}
