package unnamed;

/** Stand-in for Kotlin's failure of a `when` that matched no branch. */
public final class Failures {
    public static void noMatchingBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
