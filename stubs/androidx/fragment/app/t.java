package androidx.fragment.app;

/** Stand-in for an obfuscated fragment library class that no artifact has: a host whose d is its fragment manager (R() goes back). */
public class t {
    public final Back d;

    public t(FragmentManager manager) {
        d = new Back(manager);
    }

    public static class Back {
        private final FragmentManager manager;

        Back(FragmentManager manager) {
            this.manager = manager;
        }

        public void R() {
            manager.popBackStack();
        }
    }
}
