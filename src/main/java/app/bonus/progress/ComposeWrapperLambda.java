/*
 * Captures two arguments and a kind, and when invoked with a Composer and an int, calls one of
 * three composables. Kind 0 renders StateHolder.BonusProgressContent with a BonusProgressUiState
 * and a Modifier. Kind 1 renders SettingsScreenKt.SectionList with a FilterSectionUi and a
 * callback. Any other kind renders PlanSettingsComposablesKt.PlanSettingsStateContent with a
 * DailyUsage and a Modifier. No changed value is stored, so each branch passes a constant to
 * updateChangedFlags.
 */
package app.bonus.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.wrappers2.PlanSettingsComposablesKt;
import app.esim.ui2.FilterSectionUi;
import app.esim.ui2.SettingsScreenKt;

import esim.setup.state.DailyUsage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Calls one of several composables, selected by kind, with the captured arguments
public final class ComposeWrapperLambda implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 or 1 falls to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeWrapperLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BonusProgressUiState bonusProgressUiState = (BonusProgressUiState) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags are fixed at 49 here and in the default branch, and at 1 for kind 1,
                // whatever flags the original call had.
                StateHolder.BonusProgressContent(bonusProgressUiState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                FilterSectionUi filterSectionUi = (FilterSectionUi) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsScreenKt.SectionList(filterSectionUi, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                DailyUsage dailyUsage = (DailyUsage) this.first;
                Modifier modifier2 = (Modifier) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlanSettingsComposablesKt.PlanSettingsStateContent(dailyUsage, modifier2, composer3, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
