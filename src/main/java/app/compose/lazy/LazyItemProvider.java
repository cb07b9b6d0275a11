/*
 * Builds a prefetch handle for one list index: it reads the state's current ListMeasureResult from
 * f, then hands the index, that result's constraints, d and an IndexedFunction1 over index and
 * result to q.
 */
package app.compose.lazy;

import androidx.compose.foundation.lazy.LazyListState;

import app.core.PrefetchState;
import app.verification.ui.IndexedFunction1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.ObservableValue;
import snapshot.Snapshot;

public final class LazyItemProvider {
    public final LazyListState state;

    public LazyItemProvider(LazyListState lazyListState) {
        this.state = lazyListState;
    }

    public final PrefetchState.Handle provideItem(int index) {
        LazyListState lazyListState = this.state;
        Snapshot current = Snapshot.Companion.current();
        Function1<Object, Unit> readObserver = current != null ? current.readObserver() : null;
        Snapshot previous = Snapshot.Companion.makeCurrent(current);
        ListMeasureResult result;
        // the measure result is read without being observed
        try {
            // f must hold an ObservableValue whose value is a ListMeasureResult, or a
            // ClassCastException is thrown.
            result = (ListMeasureResult) ((ObservableValue) lazyListState.f).getValue();
        } finally {
            // Running in finally brings back the earlier snapshot and read observer even when
            // getValue or the cast throws.
            Snapshot.Companion.restore(current, previous, readObserver);
        }
        return lazyListState.q.a(index, result.constraints, lazyListState.d, new IndexedFunction1(index, result));
    }
}
