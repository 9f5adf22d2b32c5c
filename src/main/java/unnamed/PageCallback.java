package unnamed;

/** A page of the sliding menu that wants to know when it is shown. */
public interface PageCallback {
}
