/*
 * Wraps another ScrollStateContract. Scroll progress, scroll and dispatchRawDelta are passed
 * straight to the wrapped one. The two canScroll answers instead come from values derived from the
 * child node through StateUtils.derived, each unboxed from a Boolean. canScrollForward reads
 * isAllEventsBlocked and canScrollBackward reads isAnyEventBlocked.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LazyStateDelegate implements ScrollStateContract {
    public final ScrollStateContract eventListener;
    public final LazyValue isAnyEventBlocked;
    public final LazyValue isAllEventsBlocked;

    public LazyStateDelegate(ScrollStateContract delegate, ScrollableNode child) {
        this.eventListener = delegate;

        // Both derived values are built once, in the constructor, from the same child node. They
        // differ only in the helper class and the number passed to it.
        DeferredCheck toProvide = new DeferredCheck(28, child);
        this.isAnyEventBlocked = StateUtils.derived(toProvide);

        DeferredFlag toProvide2 = new DeferredFlag(5, child);
        this.isAllEventsBlocked = StateUtils.derived(toProvide2);
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.eventListener.isScrollInProgress();
    }

    @Override
    public final boolean canScrollForward() {
        return ((Boolean) this.isAllEventsBlocked.getValue()).booleanValue();
    }

    @Override
    public final Object scroll(ScrollPriority priority, ScrollBlock block, Continuation continuation) {
        return this.eventListener.scroll(priority, block, continuation);
    }

    @Override
    public final boolean canScrollBackward() {
        return ((Boolean) this.isAnyEventBlocked.getValue()).booleanValue();
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return this.eventListener.dispatchRawDelta(delta);
    }
}
