package unnamed;

/** Stand-in for a page indicator library's hold on its pager: listen to it, and jump to a page. */
public interface PagerController {
    void setOnChangeListener(PageChangeListener listener);

    void snapToPageImmediately(int position);
}
