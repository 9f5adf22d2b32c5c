package unnamed;

/** Stand-in for Compose's intrinsic measure scope. */
public interface IntrinsicScope {
}
