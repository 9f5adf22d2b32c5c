package unnamed;

/** Stand-in for a library's waiter on a SurfaceTexture frame: the flag raised when a frame is available. */
public class FrameWaiter {
    public final java.util.concurrent.atomic.AtomicBoolean frameAvailable = new java.util.concurrent.atomic.AtomicBoolean();
}
