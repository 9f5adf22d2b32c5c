/*
 * Strategy that positions a paged view's pages for a scroll value.
 */
package unnamed;

import com.welrovan.os14.launcher.PagedView;

/** Moves the pages of a paged view as it scrolls. */
public interface PageTransitionEffect {
    void transformPage(PagedView pagedView, int scroll);
}
