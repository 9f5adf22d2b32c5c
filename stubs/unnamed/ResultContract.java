package unnamed;

/** Stand-in for androidx.activity's ActivityResultContract. */
public abstract class ResultContract {
}
