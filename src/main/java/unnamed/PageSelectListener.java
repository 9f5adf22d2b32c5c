/*
 * Single-method callback taking the selected page index.
 */
package unnamed;

/** Told which page of a pager is selected. */
public interface PageSelectListener {
    void onPageSelected(int position);
}
