/*
 * Forwards each ViewPager2 callback to the matching PageChangeListener method.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/** Hands a ViewPager2's page changes to a page indicator's listener. */
public class PageChangeAdapter extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final PageChangeListener listener;

    public PageChangeAdapter(int kind, PageChangeListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffsetPixels is dropped; offset is the fraction, from 0 up to 1, scrolled toward
        // position + 1.
        listener.onSliderMoved(position, positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The pager's scroll-state constant (idle, dragging, settling) is passed through
        // unchanged.
        listener.onLevelChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        listener.onSelectionChanged(position);
    }
}
