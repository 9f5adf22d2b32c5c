/*
 * Extends BitmapListener with an error path for running out of memory while scaling.
 */
package unnamed;

/** Gets a scaled bitmap, or the out-of-memory error that scaling it ran into. */
public interface BitmapCallback extends BitmapListener {
    void onError(OutOfMemoryError error);
}
