/*
 * A Function2 with three behaviours chosen by kind. Kind 0 calls LayoutContent behind a skip
 * check, and kind 1 calls OfferSubtitle with fixed flags. Any other kind acts as a fold step over
 * coroutine context elements: each ThreadStateElement updates the thread state and is recorded
 * with the value it replaced, and the accumulator is returned.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import app.coroutines.ThreadStateElement;
import app.coroutines.state.ThreadStateHolder;
import app.offer.compose.subtitle.OfferSubtitleKt;
import app.runtime.ChangedFlags;
import app.ui.layout.content.LayoutContentKt;

public final class LambdaDispatch implements Function2 {

    public final int kind;

    /**
     * Ignores its argument and always builds kind 1; the two-argument constructor is the one that
     * sets an arbitrary kind.
     */
    public LambdaDispatch(int unused) {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Passes null and false with fixed flag values to LayoutContent.
                    LayoutContentKt.LayoutContent(null, false, composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // The Integer argument is only cast-checked; OfferSubtitle gets fixed flags and
                // the composer.
                OfferSubtitleKt.OfferSubtitle(ChangedFlags.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            default:
                // Records each thread-state element together with the state it replaced.
                ThreadStateHolder state = (ThreadStateHolder) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                // Elements of any other type pass through with the accumulator unchanged.
                if (element instanceof ThreadStateElement) {
                    ThreadStateElement threadElement = (ThreadStateElement) element;
                    // The previous state returned by updateThreadState is saved at the current
                    // index, paired with its element at the same index; starting from index 0, one
                    // such element fills values[0] and elements[0] and leaves index at 1. Both
                    // arrays must be long enough for every matching element.
                    Object oldState = threadElement.updateThreadState(state.context);
                    Object[] values = state.values;
                    int index = state.index;
                    values[index] = oldState;
                    state.elements[index] = threadElement;
                    state.index = index + 1;
                }
                // Returning the same holder lets it serve as the accumulator across successive
                // calls, as CoroutineContext.fold expects.
                return state;
        }
    }

    public LambdaDispatch(int kind, byte marker) {
        this.kind = kind;
    }
}
