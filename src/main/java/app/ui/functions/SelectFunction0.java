/*
 * Wraps a callback and an id into a no-argument click handler that sends one fixed event object
 * for each id and returns Unit.
 */
package app.ui.functions;

import app.ui.onboarding.OnboardingEvent;

import com.velrato.core.ui.widgets.OptionsBottomSheetAction;
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsAction;
import com.velrato.feature_settings.presentation.SettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectFunction0 implements Function0 {
    public final int $r8$classId;
    public final Function1 $onSelect;

    /**
     * One class serves four screens, and the id alone decides which event is sent.
     */
    public SelectFunction0(Function1 function1, int i) {
        this.$r8$classId = i;
        this.$onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0, 1 and 2 send onboarding skip, settings sign-in and bottom-sheet close. Every
        // other id sends the contact-details text event.
        switch (this.$r8$classId) {
            case 0:
                this.$onSelect.invoke(OnboardingEvent.OnSkipClick.Instance);
                return Unit.INSTANCE;
            case 1:
                this.$onSelect.invoke(SettingsEvent.OnSignInClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.$onSelect.invoke(OptionsBottomSheetAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(ContactDetailsAction.TextClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
