package unnamed;

/** Stand-in for WorkManager's configuration. */
public class WorkConfiguration {
}
