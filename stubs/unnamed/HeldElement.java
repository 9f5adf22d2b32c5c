package unnamed;

/** Stand-in for the element that a library's holder holds. */
public class HeldElement {
}
