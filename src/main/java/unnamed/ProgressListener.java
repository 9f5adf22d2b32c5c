/*
 * Single-method callback for float progress values.
 */
package unnamed;

/** Told how far a piece of work has got. */
public interface ProgressListener {
    void onProgress(float value);
}
