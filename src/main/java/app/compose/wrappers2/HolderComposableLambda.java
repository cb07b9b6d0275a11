/*
 * Redraws the plan settings content for a captured UI state and change callback. The captured
 * mask, with its lowest bit set, supplies the flags after updateChangedFlags.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import planstate.UiState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HolderComposableLambda implements Function2 {
    public final /* synthetic */ UiState state;
    public final /* synthetic */ Function1 onChange;
    /**
     * The mask is fixed at creation. A mask of 0 yields updateChangedFlags(1).
     */
    public final /* synthetic */ int mask;

    public HolderComposableLambda(UiState state, Function1 onChange, int mask) {
        this.state = state;
        this.onChange = onChange;
        this.mask = mask;
    }
    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        ((Integer) value1).intValue();
        PlanSettingsComponentsKt.PlanSettingsContent(this.state, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
        return Unit.INSTANCE;
    }
}
