package androidx.fragment.app;

import java.util.ArrayList;

/** Stand-in for the fragment library's obfuscated special-effects controller: the operations it has finished. */
public class i {
    public final ArrayList<Object> finished = new ArrayList<>();

    /** The operation has run all its effects: the controller finishes it. */
    public void a(Object operation) {
        finished.add(operation);
    }
}
