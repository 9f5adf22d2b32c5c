package unnamed;

/** Stand-in for Compose's measurable child. */
public interface MeasurableChild {
}
