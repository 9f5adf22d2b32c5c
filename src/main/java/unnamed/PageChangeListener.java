/*
 * Three hooks: a pager's continuous scroll offset, its scroll state and its selected page.
 */
package unnamed;

/** Told when a pager scrolls, changes scroll state and selects a page. */
public interface PageChangeListener {
    void onSliderMoved(int position, float offset);

    void onLevelChanged(int state);

    void onSelectionChanged(int position);
}
