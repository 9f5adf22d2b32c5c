package unnamed;

/** Stand-in for the value a library's holder holds. */
public class HeldValue {
}
