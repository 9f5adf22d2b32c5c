package unnamed;

/**
 * Stands in for Compose's Density: pixels per dp of the screen. The served interface's roundToPx takes a Dp value
 * class, so Java reaches it only under a mangled name, and ComposeBlock calls roundToPx(float).
 */
public interface DensityProvider {
    float getDensity();

    default int roundToPx(float dp) {
        return Math.round(dp * getDensity());
    }
}
