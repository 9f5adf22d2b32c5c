package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, int mode) {
        this.mode = mode;
        this.bar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Mode 0 only clears the bar's mode animator when the animation ends. Other modes defer to the default
        // end behaviour.
        switch (mode) {
            case 0 -> bar.modeAnimator = null;
            default -> super.onAnimationEnd(animation);
        }
    }

    @Override public final void onAnimationStart(Animator animator) {
        // Mode 0 ignores the start. Other modes forward it to the bar's FAB animation listener first.
        switch (mode) {
            case 0:
                return;
            default:
                bar.fabAnimationListener.onAnimationStart(animator);
                View view = bar.findDependentFab();
                // The translation is applied only when the dependent FAB is a FloatingActionButton. Any
                // other view is left untouched.
                FloatingActionButton fab = view instanceof FloatingActionButton ? (FloatingActionButton)view : null;
                if (fab != null) {
                    fab.setTranslationX(BottomAppBar.getFabTranslationX(bar));
                }

        }
    }
}
