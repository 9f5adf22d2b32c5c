package androidx.fragment.app;

/** Stand-in for the fragment library's obfuscated animation effect of an operation. */
public class d {
    public final Info c;

    public d(i0 operation) {
        c = new Info(operation);
        operation.effects.add(this);
    }

    public static class Info {
        public final i0 a;

        Info(i0 operation) {
            a = operation;
        }
    }

    /** Starts the animation of the view, which ends the view's transition in the container and this effect. */
    public void a(android.view.ViewGroup container, android.view.View view) {
        container.startViewTransition(view);
        container.post(new unnamed.MultiTask(container, view, this, 6));
    }
}
