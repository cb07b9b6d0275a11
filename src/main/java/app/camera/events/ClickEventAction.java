/*
 * No-argument click action that sends one fixed event to a Function1 callback, chosen by $arity. A
 * value of 0 sends CameraGalleryEvent.OnCancelClick, 1 sends SettingsEvent.OnPrivacyPolicyClick,
 * and any other value sends ContactDetailsAction.BackClick. One class thus serves three screens,
 * with the selector fixed at construction.
 */
package app.camera.events;

import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsAction;
import com.velrato.feature_settings.presentation.SettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickEventAction implements Function0 {
    public final int $arity;
    public final Function1 callback;

    public ClickEventAction(Function1 callback, int arity) {
        this.$arity = arity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0: {
                Function1 fn = callback;
                fn.invoke(CameraGalleryEvent.OnCancelClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 fn2 = callback;
                fn2.invoke(SettingsEvent.OnPrivacyPolicyClick.INSTANCE);
                return Unit.INSTANCE;
            }
            // Covers every value other than 0 and 1, negatives included.
            default: {
                Function1 fn3 = callback;
                ContactDetailsAction.BackClick action = ContactDetailsAction.BackClick.INSTANCE;
                fn3.invoke(action);
                return Unit.INSTANCE;
            }
        }
    }
}
