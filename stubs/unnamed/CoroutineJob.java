package unnamed;

/** Stand-in for a coroutine job: whether it was cancelled. */
public class CoroutineJob {
    public volatile boolean cancelled;

    public static CoroutineJob create() {
        return new CoroutineJob();
    }
}
