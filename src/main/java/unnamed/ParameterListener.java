/*
 * Callback taking an effect parameter's name and its new value.
 */
package unnamed;

/** Takes a named parameter of an effect (angle, radius, opacity) set on its slider. */
public interface ParameterListener {
    void onParameterChanged(String name, float value);
}
