/*
 * A scroll listener that maps the vertical scroll to the view's alpha.
 */
package unnamed;

import android.view.View;

import com.welrovan.os14.launcher.views.ObservableNestedScrollView;

/** Fades the view in as the content scrolls, fully shown once scrolled by the distance. */
public class FadeInScrollListener implements ObservableNestedScrollView.ScrollViewListener {
    private final View view;
    private final float distance;

    public FadeInScrollListener(View view, float distance) {
        this.view = view;
        this.distance = distance;
    }

    @Override
    public void onScrollChanged(ObservableNestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        // This is float division because distance is a float: with distance 300, y 150 gives alpha
        // 0.5, and y 600 is clamped to 1.
        view.setAlpha(Math.min(1f, y / distance));
    }
}
