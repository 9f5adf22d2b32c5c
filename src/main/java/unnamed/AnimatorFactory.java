/*
 * Builds an ObjectAnimator that moves a typed property of the target along a Path; no
 * TypeConverter is passed, so the property's value type must accept the PointF values the path
 * yields.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class AnimatorFactory {
    public static <T, V> ObjectAnimator createPathAnimator(T target,
                                                           Property<T, V> property,
                                                           Path path) {
        return ObjectAnimator.ofObject(
                target,
                property,
                null,
                path
        );
    }
}
