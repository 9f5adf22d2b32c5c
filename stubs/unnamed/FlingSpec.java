package unnamed;

/** Stand-in for Compose's spline fling calculator settings. */
public class FlingSpec {
    public float friction;
    public float physicalCoefficient;
}
