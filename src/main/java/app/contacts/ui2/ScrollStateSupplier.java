/*
 * Produces a new Triple on each call from the current LazyListState and StateHolder. It holds a
 * ColorSpec wrapping the value from listState.j().a(), the Boolean from listState.j.a(), and the
 * holder's current value.
 */
package app.contacts.ui2;

import androidx.compose.foundation.lazy.LazyListState;

import app.units2.ColorSpec;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import states.StateHolder;

public final class ScrollStateSupplier implements Function0 {
    public final LazyListState listState;
    public final StateHolder state;

    public ScrollStateSupplier(LazyListState listState, StateHolder state) {
        this.listState = listState;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyListState lazyListState = this.listState;
        ColorSpec colorSpec = new ColorSpec(lazyListState.j().a());
        Boolean stateFlag = lazyListState.j.a();
        // Read at call time rather than at construction, so every invocation sees the holder's
        // latest value.
        Object value = this.state.getValue();
        return new Triple(colorSpec, stateFlag, value);
    }
}
