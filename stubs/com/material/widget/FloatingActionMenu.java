package com.material.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import unnamed.AnimatorHolder;
import unnamed.IconRotation;
import unnamed.ViewActionListener;

/**
 * Stand-in for the FloatingActionMenu widget of com.material.widget (not served): a menu button that
 * turns its icon and reveals its item buttons one after another, or hides them again.
 */
public class FloatingActionMenu extends LinearLayout {
    public boolean opened;
    public int animationDelayPerItem = 50;
    public int animationDuration = 300;
    public int buttonCount;
    public final View menuButton;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final IconRotation iconRotation = new IconRotation();

    public FloatingActionMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        menuButton = new ImageButton(context);
        menuButton.setOnClickListener(new ViewActionListener(9, this));
        ValueAnimator animator = new ValueAnimator();
        animator.addUpdateListener(a -> menuButton.setRotation((Float) a.getAnimatedValue()));
        iconRotation.animatorRef.holder = new AnimatorHolder(animator);
        iconRotation.endValue = 135f;
        iconRotation.interpolator = new OvershootInterpolator();
        addView(menuButton);
        buttonCount = 1;
    }

    public void addMenuButton(View button) {
        button.setVisibility(GONE);
        addView(button, buttonCount - 1);
        buttonCount++;
    }

    public void close() {
        opened = false;
        menuButton.setRotation(iconRotation.startValue);
        for (int i = 0; i < buttonCount; i++) {
            if (getChildAt(i) != menuButton) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }
}
