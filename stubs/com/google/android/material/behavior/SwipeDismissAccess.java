package com.google.android.material.behavior;

/** Stand-in for the obfuscated accessor of SwipeDismissBehavior's swipe direction (a package field). */
public final class SwipeDismissAccess {
    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
