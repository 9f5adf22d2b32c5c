package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the fragment library's obfuscated special-effects operation: its fragment and the effects it waits for. */
public class i0 {
    public final Fragment c;
    /** The state the fragment's view ends in. */
    public SpecialEffectsController.Operation.State a = SpecialEffectsController.Operation.State.VISIBLE;
    public final List<Object> effects = new ArrayList<>();
    public boolean completed;

    public i0(Fragment fragment) {
        this.c = fragment;
    }

    /** An effect has ended; the operation completes with its last one. */
    public void c(Object effect) {
        effects.remove(effect);
        completed = effects.isEmpty();
    }
}
