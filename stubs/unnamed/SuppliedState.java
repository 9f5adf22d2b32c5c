package unnamed;

/** Stand-in for the state a StateSupplier supplies. */
public class SuppliedState {
}
