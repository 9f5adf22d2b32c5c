package unnamed;

/** Stand-in for Lottie's animation drawable. */
public class RenderDrawable {
}
