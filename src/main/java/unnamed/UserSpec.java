package unnamed;

/** The user whose apps the launcher asks for: the user running the launcher. */
public final class UserSpec {
}
