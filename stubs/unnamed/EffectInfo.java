package unnamed;

/** Stand-in for the fragment library's TransitionInfo, renamed: one operation a transition effect moves. */
public class EffectInfo {
    public final androidx.fragment.app.i0 operation;

    public EffectInfo(androidx.fragment.app.i0 operation) {
        this.operation = operation;
    }
}
