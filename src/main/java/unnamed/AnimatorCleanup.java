/*
 * Listens for an animation's end. Kind 2 sets the animated view to GONE, and any other kind does
 * nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/** Cleans up after an animation; kind 2 hides the view that faded out. */
public class AnimatorCleanup extends AnimatorListenerAdapter {
    public final int kind;

    public AnimatorCleanup(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Assumes an ObjectAnimator whose target is a View. A view faded to zero alpha still takes
        // up layout space until it is GONE.
        if (kind == 2) ((View) ((ObjectAnimator) animation).getTarget()).setVisibility(View.GONE);
    }
}
