package unnamed;

/** Stands in for Compose's Density: pixels per dp of the screen. */
public interface DensityProvider {
    float getDensity();

    default int roundToPx(float dp) {
        return Math.round(dp * getDensity());
    }
}
