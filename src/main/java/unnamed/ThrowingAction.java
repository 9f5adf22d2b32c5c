/*
 * A no-argument action whose invoke may throw any exception, checked ones included.
 */
package unnamed;

/** An action that may throw. */
public interface ThrowingAction {
    void invoke() throws Exception;
}
