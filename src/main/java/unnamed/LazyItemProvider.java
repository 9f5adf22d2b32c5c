/*
 * Serves a lazy list's items from its interval content. The count and content types come from
 * intervalContent. Keys come from keyIndexMap, falling back to the content's default key for an
 * index with no mapped key, and indexes are looked up in the same map. renderItem composes each
 * item inside a pinnable wrapper tied to the list state's pinned items. Equality and hash use only
 * intervalContent, so providers with different state or key maps but equal content compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LazyItemProvider
implements ItemProvider {
    public final ListState state;
    public final IntervalContent intervalContent;
    public final KeyIndexMap keyIndexMap;

    public LazyItemProvider(ListState state, IntervalContent intervalContent, KeyIndexMap keyIndexMap) {
        this.state = state;
        this.intervalContent = intervalContent;
        this.keyIndexMap = keyIndexMap;
    }

    @Override
    public final int getItemCount() {
        return this.intervalContent.getIntervals().size;
    }

    @Override
    public final int getIndex(Object key) {
        return this.keyIndexMap.indexOf(key);
    }

    @Override
    public final Object getKey(int index) {
        Object key = this.keyIndexMap.keyAt(index);
        if (key == null) {
            return this.intervalContent.getDefaultKey(index);
        }
        return key;
    }

    @Override
    public final Object getContentType(int index) {
        return this.intervalContent.getContentType(index);
    }

    @Override
    public final void renderItem(int index, int changed, ComposeContext composer, Object key) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(1493551140);
        // The mask combines the caller's changed bits with flags for whether index, key and this
        // provider changed. When it matches the fixed pattern tested below and the composer is
        // skipping, the group is skipped instead of recomposed.
        int dirty = (impl.changedInt(index) ? 4 : 2) | changed | (impl.changedObject(key) ? 32 : 16) | (impl.changedInstance(this) ? 256 : 128);
        if ((dirty & 0x93) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            PinnableItems.pinnableItem(key, index, this.state.pinnedItems,
                    LambdaFactory.composableLambda(726189336, new ContentLambda(this, index, 1), impl), impl,
                    dirty >> 3 & 0xe | 0xc00 | dirty << 3 & 0x70);
        }
        // A non-null scope receives a RecomposeLambda that holds this provider with the same
        // index, key and changed bits.
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeLambda(this, index, key, changed, 2);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LazyItemProvider)) {
            return false;
        }
        IntervalContent other = ((LazyItemProvider) object).intervalContent;
        return Intrinsics.areEqual(this.intervalContent, other);
    }

    @Override
    public final int hashCode() {
        return this.intervalContent.hashCode();
    }
}
