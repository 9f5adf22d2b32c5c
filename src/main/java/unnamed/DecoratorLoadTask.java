/*
 * Holds the IconDecoratorManager that carries out the decorator load.
 */
package unnamed;

/** The load of the icon decorators by their manager. */
public class DecoratorLoadTask {
    public final IconDecoratorManager manager;

    public DecoratorLoadTask(IconDecoratorManager manager) {
        this.manager = manager;
    }
}
