/*
 * Abstract source whose subclasses supply the current SuppliedState on request.
 */
package unnamed;

public abstract class StateSupplier {

    public abstract SuppliedState getState();
}
