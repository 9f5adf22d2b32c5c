/*
 * Adapts a pager's scroll state to the PagerInfo interface, expressing positions as page * 500
 * plus the pixel offset. scrollTo runs a scroll-to-page action through the pager's suspending
 * scroll.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PagerInfoProvider implements PagerInfo {
    public final PagerScrollState pagerState;

    public PagerInfoProvider(PagerScrollState pagerState) {
        super();
        this.pagerState = pagerState;
    }

    @Override
    public int getMainSize(){
        int mainSize;
        PagerScrollState pagerState = this.pagerState;
        // Vertical pagers take the low 32 bits of the packed viewport size, and other pagers take
        // the high 32 bits.
        if (pagerState.getLayoutInfo().orientation == Orientation.Vertical) {
            SizedResult viewport = pagerState.getLayoutInfo().viewportSize;
            long size = SizePacking.pack(viewport.getWidth(), viewport.getHeight());
            mainSize = (int) (size & 0xFFFFFFFFL);
        }
        else {
            SizedResult viewport = pagerState.getLayoutInfo().viewportSize;
            long size = SizePacking.pack(viewport.getWidth(), viewport.getHeight());
            mainSize = (int) (size >> 32);
        }

        return mainSize;
    }

    @Override
    public float getScrollPosition(){
        PagerScrollState pagerState = this.pagerState;
        int page = pagerState.scrollPosition.page.getIntValue();
        int offset = pagerState.scrollPosition.offset.getIntValue();
        // For example, page 3 with offset 40 gives 1540.
        return page * 500 + offset;
    }

    @Override
    public int getStartOffset(){
        PagerScrollState pagerState = this.pagerState;
        // The start offset minus the start padding. It is 0 when the two are equal.
        return -this.pagerState.getLayoutInfo().startPadding + pagerState.getLayoutInfo().startOffset;
    }
    @Override
    public float getCurrentPosition(){
        PagerScrollState pagerState = this.pagerState;
        int page = pagerState.scrollPosition.page.getIntValue();
        int offset = pagerState.scrollPosition.offset.getIntValue();
        if (pagerState.isScrolling()) {
            // While a scroll is in progress the position is raised by 100, so it differs from the
            // settled value for the same page and offset.
            return (page * 500) + offset + 100.0f;
        }
        return (page * 500) + offset;
    }
    @Override
    public IntRangeValue getScrollRange() {
        // A fixed range of -1 to 1, independent of the page count.
        return new IntRangeValue(-1, 1);
    }
    @Override
    public Object scrollTo(int page, Continuation continuation) {


        Object result = this.pagerState.scroll(ScrollPriority.Default, new ScrollToPageAction(this.pagerState, page,null), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        // COROUTINE_SUSPENDED is passed back unchanged so the caller resumes later. Any finished
        // result becomes Unit.
        return result == suspended ? result : Unit.INSTANCE;
    }
}
