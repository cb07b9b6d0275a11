/*
 * Reruns PlanPickerContent with the state and callback captured at creation, for a composer that
 * passes a Composer and an Integer.
 */
package app.plans.ui;

import androidx.compose.runtime.Composer;

import app.talnenix.PlanListUiState;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChangedContentLambda implements Function2 {
    public final int $$changed;
    public final Function1 $onValueChange;
    public final PlanListUiState $state;

    public ChangedContentLambda(PlanListUiState state, Function1 onValueChange, int changed) {
        this.$state = state;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        PlanListUiState planListUiState = this.$state;
        Function1 onValueChange = this.$onValueChange;
        // Bit 1 is OR'd into the captured flags before updateChangedFlags, e.g. 6 becomes 7.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        PlanPickerScreenKt.PlanPickerContent(planListUiState, onValueChange, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
