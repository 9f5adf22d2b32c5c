/*
 * Holds only the resolver whose icon backs a DispatchTask is to load.
 */
package unnamed;

/** The load of the icon backs by their resolver. */
public class IconBackTask {
    public final IconBackResolver resolver;

    public IconBackTask(IconBackResolver resolver) {
        this.resolver = resolver;
    }
}
