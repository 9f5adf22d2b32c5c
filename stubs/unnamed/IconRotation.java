package unnamed;

import android.animation.TimeInterpolator;

/** Stand-in for the floating action menu's icon rotation (a renamed internal): the animator and its values. */
public class IconRotation {
    public final Ref animatorRef = new Ref();
    public float startValue;
    public float endValue;
    public TimeInterpolator interpolator;

    public static class Ref {
        public Object holder;
    }
}
