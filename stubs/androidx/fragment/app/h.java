package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

import java.util.ArrayList;

/** Stand-in for the fragment library's obfuscated transition effect; o: whether it pops the back stack. */
public class h {
    public final boolean o;
    /** The transition infos (unnamed.EffectInfo) of the operations it moves. */
    public final ArrayList<Object> c = new ArrayList<>();

    public h(boolean isPop) {
        o = isPop;
    }

    /** The shared-element callback a fragment set for entering (the fragment library keeps its getter package-private). */
    public static SharedElementCallback enterCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }

    /** Starts the transition between the exiting and the entering operation. */
    public void a(i0 exiting, i0 entering) {
        new unnamed.MultiTask(exiting, entering, this, 7).run();
    }
}
