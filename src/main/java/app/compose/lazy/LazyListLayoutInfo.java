/*
 * Adapts a LazyListState to ItemScroller and ScrollScope: index queries read h(), i() and the
 * layout snapshot from j(), scrollToIndex calls m with offset 0, and toPx defers to the wrapped
 * ScrollScope.
 */
package app.compose.lazy;

import androidx.compose.foundation.lazy.LazyListState;

import app.core.ItemScroller;
import app.lambdas3.ScrollScope;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LazyListLayoutInfo implements ItemScroller, ScrollScope {
    public final LazyListState listState;
    public final ScrollScope density;

    public LazyListLayoutInfo(ScrollScope scrollScope, LazyListState lazyListState) {
        this.listState = lazyListState;
        this.density = scrollScope;
    }

    @Override
    public final int getFirstVisibleIndex() {
        return this.listState.h();
    }

    @Override
    public final int getLastVisibleIndex() {
        ItemInfo itemInfo = (ItemInfo) CollectionsKt.a0(this.listState.j().visibleItems());
        // A null result from a0 gives 0, the same answer as a last item at index 0.
        return itemInfo != null ? itemInfo.getIndex() : 0;
    }

    @Override
    public final int getOffsetForIndex(int index) {
        LazyListState lazyListState = this.listState;
        LayoutSnapshot layoutInfo = lazyListState.j();
        // With no visible items there is nothing to measure from, so 0 is returned before any
        // lookup or estimate.
        if (layoutInfo.visibleItems().isEmpty()) {
            return 0;
        }
        int firstIndex = lazyListState.h();
        // Indexes from h() up to the last visible index are looked up among the visible items; one
        // in that range but not found still yields 0.
        if (index <= getLastVisibleIndex() && firstIndex <= index) {
            List<ItemInfo> items = layoutInfo.visibleItems();
            int size = items.size();
            ItemInfo found = null;
            for (int position = 0; position < size; position++) {
                ItemInfo item = items.get(position);
                if (item.getIndex() == index) {
                    found = item;
                    break;
                }
            }
            if (found != null) {
                return found.getOffset();
            }
            return 0;
        }
        // outside the visible items the offset is estimated from the item size
        int itemSize = LayoutMetrics.itemSize(layoutInfo);
        // For example with h() 3, i() 40 and an item size of 100, index 10 gives 7*100-40 = 660
        // and index 1 gives -240.
        return (index - lazyListState.h()) * itemSize - lazyListState.i();
    }

    @Override
    public final int getViewportSize() {
        return this.listState.j().viewportSize();
    }

    @Override
    public final int getVisibleItemCount() {
        return this.listState.j().visibleItems().size();
    }

    @Override
    public final void scrollToIndex(int index) {
        this.listState.m(index, 0, true);
    }

    @Override
    public final float toPx(float value) {
        return this.density.toPx(value);
    }
}
