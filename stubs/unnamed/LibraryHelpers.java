package unnamed;

/** Stand-in for a library's outlined string building (the prefix followed by the value) and for the fragment library's Operation.State.applyState. */
public final class LibraryHelpers {
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** The fragment library's Operation.State.applyState: the view takes the state in its container. */
    public static void applyState(Object state, android.view.View view, android.view.ViewGroup container) {
        ((androidx.fragment.app.SpecialEffectsController.Operation.State) state).applyState(view, container);
    }
}
