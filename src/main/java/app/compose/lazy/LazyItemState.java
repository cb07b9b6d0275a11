/*
 * Keeps a list position as an index state and an offset state, plus an IndexRange seeded with the
 * same index; setIndices updates all three, the range right after the index.
 */
package app.compose.lazy;

import app.core.IndexRange;

import checks.Check;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.IntState;
import runtime.LazyListStateHolder;

public final class LazyItemState {
    public boolean isScrolling;
    @Nullable
    public Object lastItem;
    @NotNull
    public final IntState indexState;
    @NotNull
    public final IntState offsetState;
    @NotNull
    public final IndexRange remeasureState;

    public LazyItemState(int index, int offset) {
        this.indexState = androidx.compose.runtime.l_2.a(index);
        this.offsetState = androidx.compose.runtime.l_2.a(offset);
        this.remeasureState = new IndexRange(index);
    }

    public final void setIndices(int index, int offset) {
        // Comparing the index as a float catches negatives; for example -1 calls Check.fail with
        // "Index should be non-negative (-1)".
        if (!(((float) index) >= 0.0f)) {
            Check.fail("Index should be non-negative (" + index + ")");
        }
        ((LazyListStateHolder) this.indexState).setValue(index);
        this.remeasureState.update(index);
        ((LazyListStateHolder) this.offsetState).setValue(offset);
    }
}
