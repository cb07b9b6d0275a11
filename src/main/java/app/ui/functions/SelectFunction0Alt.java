/*
 * Maps an id to a no-argument click handler that passes one fixed value to the stored callback and
 * returns Unit. It serves onboarding, settings, contact details and plan settings.
 */
package app.ui.functions;

import app.ui.onboarding.OnboardingEvent;

import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsEvent;
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsAction;
import com.velrato.feature_settings.presentation.SettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectFunction0Alt implements Function0 {
    public final int $r8$classId;
    public final Function1 $onSelect;

    public SelectFunction0Alt(Function1 function1, int i) {
        this.$r8$classId = i;
        this.$onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$onSelect.invoke(OnboardingEvent.OnSignInClick.Instance);
                return Unit.INSTANCE;
            case 1:
                this.$onSelect.invoke(SettingsEvent.OnSignOutClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Unlike the other cases, this passes a plain string, so the callback behind id 2
                // must accept a String.
                this.$onSelect.invoke("*");
                return Unit.INSTANCE;
            case 3:
                this.$onSelect.invoke(ContactDetailsAction.CreateContactClick.INSTANCE);
                return Unit.INSTANCE;
            // Any id outside 0 through 3 sends the plan-settings close event.
            default:
                this.$onSelect.invoke(PlanSettingsEvent.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
