/*
 * Re-invokes one of three screen functions with two captured objects, the composer and flags built
 * from 1, choosing the function by kind. Kind 0 shows the history retry state, kind 1 the days
 * picker, and any other value the expired-plan header. first and second hold different types per
 * kind, and each branch casts them, so mismatched arguments fail with ClassCastException only when
 * invoke runs.
 */
package app.composables;

import app.daypicker.DaysPickerViewModel;
import app.reactivate.NewPlanUiState;
import app.ui.plan.PlanComponents;

import com.velrato.feature.mobile_data.internal.ui.days_picker.ui.DaysPickerScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import text.TextAppearance;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DaysPickerLambda implements Function2 {
    public final int kind;
    /**
     * Meaning depends on kind: a retry callback for 0, the picker's view model for 1, and the plan
     * state otherwise.
     */
    public final Object first;
    /**
     * A Modifier for kinds 0 and 1, and a TextAppearance for any other kind.
     */
    public final Object second;

    public DaysPickerLambda(Object first, int i, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.kind) {
            case 0: {
                final Function0 function0 = (Function0) this.first;
                final Modifier modifier2 = (Modifier) this.second;
                final Composer composer3 = (Composer) p0;
                final Integer n3 = (Integer) p1;
                // Unboxing only rejects a null mask; every branch ignores the incoming value and
                // passes updateChangedFlags(1) instead.
                n3.intValue();
                // The argument order differs from the fields: flags and composer come first, then
                // the modifier, and the callback last.
                HistoryScreenKt.RetryState(RecomposeScopeImplKt.updateChangedFlags(1), composer3, modifier2, function0);
                return Unit.INSTANCE;
            }
            case 1: {
                final DaysPickerViewModel daysPickerViewModel = (DaysPickerViewModel) this.first;
                final Modifier modifier = (Modifier) this.second;
                final Composer composer = (Composer) p0;
                final Integer n = (Integer) p1;
                n.intValue();
                DaysPickerScreenKt.DaysPickerScreen(daysPickerViewModel, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                final NewPlanUiState newPlanUiState = (NewPlanUiState) this.first;
                final TextAppearance textAppearance = (TextAppearance) this.second;
                final Composer composer2 = (Composer) p0;
                final Integer n2 = (Integer) p1;
                n2.intValue();
                PlanComponents.ExpiredPlanHeader(newPlanUiState, textAppearance, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
