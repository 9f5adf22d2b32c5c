/*
 * Two-stage slider callback.
 */
package unnamed;

/** Told while a scale slider moves and when it settles. */
public interface ScaleListener {
    void onValueChanging(float value);

    void onScaleChanged(float scale);
}
