/*
 * Click handler that sends one fixed event to the captured onEvent: kind 0 sends
 * UserHeaderAction.OnUserStatusClick, and any other kind sends
 * PlanSettingsEvent.OnReactivateClick. Either way it returns Unit, so one class covers both
 * screens.
 */
package app.ui.callbacks5;

import com.velrato.core.user_header.presentation.UserHeaderAction;
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileClickLambda implements Function0 {
    public final Function1 onEvent;
    public final int kind;

    /**
     * onEvent must accept whichever event type kind selects, since invoke passes it without any
     * check.
     */
    public ProfileClickLambda(Function1 onEvent, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    onEvent.invoke(UserHeaderAction.OnUserStatusClick.INSTANCE);
                    return Unit.INSTANCE;
                }

            default:
                {
                    onEvent.invoke(PlanSettingsEvent.OnReactivateClick.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
