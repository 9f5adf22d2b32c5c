package unnamed;

/** Stand-in for the suspending block a Producer runs. */
public interface SuspendCallback {
}
