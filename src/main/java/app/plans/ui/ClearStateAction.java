package app.plans.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l0.l0_2;

public final class ClearStateAction implements Function0 {
    public final l0_2<String> $state;

    public ClearStateAction(l0_2<String> state) {
        this.$state = state;
    }

    public final Object invoke() {
        float screenValue = PlanPickerScreenKt.PlanPickerScreen;
        // Each call resets the held string to null, so repeated calls leave it null.
        this.$state.setValue(null);
        return Unit.INSTANCE;
    }
}
