/*
 * Function1 that takes a PrefetchScope and schedules prefetch for a run of consecutive indexes
 * starting at the captured index; it reads the state's field a only to require that it is
 * non-null.
 */
package app.compose.lazy;

import androidx.compose.foundation.lazy.LazyListState;

import app.core.PrefetchScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import snapshot.Snapshot;

public final class ScrollToItemAction implements Function1 {

    public final LazyListState state;
    public final int index;

    public ScrollToItemAction(LazyListState lazyListState, int index) {
        this.state = lazyListState;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        PrefetchScope prefetchScope = (PrefetchScope) argument;
        ScrollState scrollState = this.state.a;
        Snapshot current = Snapshot.Companion.current();
        Function1 readObserver = current != null ? current.readObserver() : null;
        Snapshot.Companion.restore(current, Snapshot.Companion.makeCurrent(current), readObserver);
        scrollState.getClass();
        // -1 falls back to two items
        int count = prefetchScope.limit() == -1 ? 2 : prefetchScope.limit();
        // For example index 5 with limit 3 schedules 5, 6 and 7, while a limit of 0 or below other
        // than -1 schedules nothing.
        for (int step = 0; step < count; step++) {
            prefetchScope.schedule(this.index + step);
        }
        return Unit.INSTANCE;
    }
}
