package unnamed;

/** Stand-in for a library's source of one element. */
public interface ElementSource {
    HeldElement getElement();
}
