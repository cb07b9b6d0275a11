/*
 * When invoked, clears the captured MutableState by setting its value to null, and returns Unit.
 */
package app.plans.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ClearStateAction implements Function0 {
    public final MutableState<String> $state;

    public ClearStateAction(MutableState<String> state) {
        this.$state = state;
    }

    public final Object invoke() {
        float screenValue = PlanPickerScreenKt.PlanPickerScreen;
        // Holders of this state must accept null after this runs.
        this.$state.setValue(null);
        return Unit.INSTANCE;
    }
}
