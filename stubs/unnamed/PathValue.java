package unnamed;

/** Stand-in for AndroidSVG's parsed path definition. */
public class PathValue {
}
