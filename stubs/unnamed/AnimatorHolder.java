package unnamed;

/** Stand-in for the floating action menu's animator holder (a renamed internal). */
public class AnimatorHolder {
    public final Object animator;

    public AnimatorHolder(Object animator) {
        this.animator = animator;
    }
}
