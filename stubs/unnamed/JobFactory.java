package unnamed;

/** Stand-in for a coroutine job: whether it was cancelled. */
public class JobFactory {
    public volatile boolean cancelled;

    public static JobFactory create() {
        return new JobFactory();
    }
}
