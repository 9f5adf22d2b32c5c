/*
 * Runs an action once, just before the next draw of a view, and then unregisters itself.
 * runOnPreDraw attaches one listener as both a pre-draw listener and an attach-state listener.
 * Attaching to a window refreshes the stored observer, and detaching removes the listener without
 * running the action. A null view raises an error instead of registering anything.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener
implements ViewTreeObserver.OnPreDrawListener,
View.OnAttachStateChangeListener {
    public final View view;
    /**
     * Not final because the view's tree observer can change after attaching. Removal uses this
     * observer while it is alive, and otherwise the view's current one.
     */
    public ViewTreeObserver observer;
    public final Runnable action;

    public PreDrawListener(View view, Runnable runnable) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = runnable;
    }

    public static void runOnPreDraw(View view, Runnable runnable) {
        if (view != null) {
            PreDrawListener listener = new PreDrawListener(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(listener);
            view.addOnAttachStateChangeListener(listener);
            return;
        }
        ArgumentErrors.raise("view == null");
    }

    @Override
    public final boolean onPreDraw() {
        boolean alive = this.observer.isAlive();
        View view = this.view;
        if (alive) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Both registrations are removed before the action runs, so the action fires once even if
        // it triggers another draw.
        view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        boolean alive = this.observer.isAlive();
        View ownView = this.view;
        if (alive) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            ownView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        ownView.removeOnAttachStateChangeListener(this);
    }
}
