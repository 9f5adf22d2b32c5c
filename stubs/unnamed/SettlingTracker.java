package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Stand-in for Material's SideSheetBehavior.StateSettlingTracker, renamed: moves the sheet on each frame until it reaches its target state. */
public class SettlingTracker {
    public final Object behavior;
    public int targetState;
    public boolean settlingPosted;

    public SettlingTracker(SideSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }

    public void continueSettlingToState(int state) {
        View view = ((SideSheetBehavior<?>) behavior).view;
        targetState = state;
        if (view != null && !settlingPosted) {
            view.postOnAnimation(new TaskRunnable(10, this));
            settlingPosted = true;
        }
    }
}
