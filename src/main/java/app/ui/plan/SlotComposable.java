/*
 * A lambda that replays PlanComponents.UnavailablePlanContent with the stored state, selection
 * handler, modifier and padding, ignoring the incoming Integer apart from a null check.
 */
package app.ui.plan;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.reactivate.IxviNixUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class SlotComposable implements Function2 {
    public final IxviNixUiState state;
    public final Function1 onSelect;
    /**
     * These are the caller's flags, kept so invoke can derive the flags for the replayed call from
     * them.
     */
    public final int $changed;
    public final float padding;
    public final Modifier modifier;

    public SlotComposable(IxviNixUiState ixviNixUiState, Function1 function1, Modifier modifier, float f, int i) {
        this.state = ixviNixUiState;
        this.onSelect = function1;
        this.modifier = modifier;
        this.padding = f;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before the update, e.g. a stored 4 becomes 5 and a stored 5 stays 5.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$changed | 1);
        PlanComponents.UnavailablePlanContent(this.state, this.onSelect, this.modifier, this.padding, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
