package androidx.fragment.app;

import java.util.ArrayList;

import unnamed.CallbackTask;

/** Stand-in for the fragment library's obfuscated special-effects controller: the operations it has finished. */
public class i {
    public final ArrayList<Object> finished = new ArrayList<>();

    /** The operation has run all its effects: the controller finishes it. */
    public void a(Object operation) {
        finished.add(operation);
    }

    /** An effect of the operation ended: the operation completes it and, once it has no other, this controller finishes it. */
    public void onEffectEnded(i0 operation, h effect) {
        new CallbackTask(17, operation, effect).run();
        if (operation.completed) {
            new CallbackTask(16, this, operation).run();
        }
    }
}
