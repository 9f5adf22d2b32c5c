/*
 * A single callback for a back request, given the image string it concerns.
 */
package unnamed;

/** Told that a back action was asked for, with the image it concerns. */
public interface BackHandler {
    void back(String img);
}
