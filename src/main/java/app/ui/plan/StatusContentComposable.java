/*
 * A lambda that draws PlanComponents.CurrentPlanCard for the stored state, always with flags
 * derived from the constant 1.
 */
package app.ui.plan;

import androidx.compose.runtime.Composer;

import app.reactivate.CurrentPlanUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class StatusContentComposable implements Function2 {
    public final CurrentPlanUiState viewModel;

    /**
     * The int argument is accepted but not stored and does not affect invoke.
     */
    public StatusContentComposable(CurrentPlanUiState currentPlanUiState, int i) {
        this.viewModel = currentPlanUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
        PlanComponents.CurrentPlanCard(this.viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
