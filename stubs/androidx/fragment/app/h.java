package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.DispatchTask;
import unnamed.EffectInfo;

/** Stand-in for the fragment library's obfuscated transition effect; o: whether it pops the back stack. */
public class h {
    public final boolean o;
    /** The transition infos of the operations it moves. */
    public final ArrayList<EffectInfo> c = new ArrayList<>();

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

    /** Runs the transition in the container: each view takes its operation's final state; each operation then completes this effect. */
    public void onCommit(ViewGroup container) {
        new DispatchTask(18, this, container).run();
        for (EffectInfo info : c) {
            i0 operation = info.operation;
            operation.effects.add(this);
            container.post(new DispatchTask(17, operation, this));
        }
    }
}
