/*
 * Click callback that sends one fixed event object to the captured onEvent. Kind picks the event:
 * onboarding mobile data, set-pin back, data plan clear search, or number-screen back.
 */
package app.ui.drawing;

import app.onboarding.OnboardingEvent;

import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent;
import com.velrato.feature_security.presentation.setpin.SetPinAction;

import app.dataplan.DataPlanAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenClickAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public ScreenClickAction(Function1 function1, int i) {
        this.kind = i;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.onEvent;
        // Kinds 0 to 2 map to their own events; every other value, negative ones included, falls
        // through to the number-screen back event. Each branch returns Unit.
        switch (i) {
            case 0:
                function1.invoke(OnboardingEvent.MobileDataClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(SetPinAction.BackClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(DataPlanAction.OnClearSearch.INSTANCE);
                return Unit.INSTANCE;
            default:
                function1.invoke(NumberScreenEvent.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
