/*
 * Turns a Function1 action handler into a no-argument click callback that sends one fixed action
 * object each time it is invoked.
 */
package app.sms.ui;

import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsActions;

import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallback implements Function0 {
    public final Function1 callback;
    public final int variant;

    public ClickCallback(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 sends the second-phone settings back action. Any other value, such as 1, sends
        // the contact-details unblock action, so the handler must accept that action's type.
        switch (this.variant) {
            case 0:
                this.callback.invoke(SecondPhoneSettingsActions.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(ContactDetailsAction.OnUnblockClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
