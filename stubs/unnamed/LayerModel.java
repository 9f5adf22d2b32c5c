package unnamed;

/** Stand-in for Lottie's layer model. */
public class LayerModel {
}
