package unnamed;

/** Stand-in for the launch options (ActivityOptionsCompat) handed to an activity result launch. */
public class LaunchOptions {
}
