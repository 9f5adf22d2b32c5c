package unnamed;

/** Stand-in for WorkManager's Result.Retry, renamed. */
public class RetryResult extends WorkResult {
}
