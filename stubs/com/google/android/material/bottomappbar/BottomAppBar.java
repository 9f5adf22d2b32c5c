package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import unnamed.BottomAppBarAnimatorListener;

/**
 * Stand-in for Material's BottomAppBar (it replaces the library's class): a toolbar whose floating
 * action button sits at its centre or end (the action menu moves clear of it when it shows), with the members that BottomAppBarAnimatorListener reads.
 */
public class BottomAppBar extends Toolbar {
    public static final int FAB_ALIGNMENT_MODE_CENTER = 0;
    public static final int FAB_ALIGNMENT_MODE_END = 1;

    public Animator modeAnimator;
    public AnimatorListenerAdapter fabAnimationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            View fab = findDependentFab();
            float shift = fabAlignmentMode == FAB_ALIGNMENT_MODE_END && fab != null ? -fab.getWidth() : 0;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ActionMenuView) getChildAt(i).setTranslationX(shift);
            }
        }
    };
    private int fabAlignmentMode;

    public BottomAppBar(Context context) {
        this(context, null);
    }

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the FAB to the centre or the end, animated; the animator is kept while it runs. */
    public void setFabAlignmentMode(int mode) {
        fabAlignmentMode = mode;
        View fab = findDependentFab();
        if (fab == null) return;
        // This animates even when the mode is unchanged or the bar is not laid out, whereas
        // Material's BottomAppBar skips the animation in those cases.
        if (modeAnimator != null) modeAnimator.cancel();
        modeAnimator = ObjectAnimator.ofFloat(fab, "translationX", getFabTranslationX(this));
        modeAnimator.addListener(new BottomAppBarAnimatorListener(this, 0));
        modeAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View fab = findDependentFab();
        if (fab instanceof FloatingActionButton) {
            ((FloatingActionButton) fab).addOnShowAnimationListener(new BottomAppBarAnimatorListener(this, 1));
        }
    }

    /** The FAB that depends on this bar: a FloatingActionButton beside it in its parent. */
    public View findDependentFab() {
        // Any FloatingActionButton sibling counts here, whereas Material's BottomAppBar looks only
        // among the bar's CoordinatorLayout dependents.
        if (!(getParent() instanceof ViewGroup)) return null;
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof FloatingActionButton) return parent.getChildAt(i);
        }
        return null;
    }

    /** The FAB's horizontal offset from the bar's centre: none when centred, half the free width at the end. */
    public static float getFabTranslationX(BottomAppBar bar) {
        if (bar.fabAlignmentMode != FAB_ALIGNMENT_MODE_END) return 0;
        View fab = bar.findDependentFab();
        int fabWidth = fab == null ? 0 : fab.getWidth();
        // Material also leaves an end margin. Here, a 400-wide bar and a 56-wide FAB give (400 −
        // 56) / 2 = 172.
        float offset = (bar.getWidth() - fabWidth) / 2f;
        return bar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -offset : offset;
    }
}
