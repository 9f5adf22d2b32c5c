/*
 * Single-method callback that receives an Event each time one is delivered.
 */
package unnamed;

public interface EventCallback {
    void onEvent(Event event);
}
