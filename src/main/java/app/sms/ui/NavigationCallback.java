/*
 * Adapts a Function1 event handler from one of several screens into a no-argument callback. Each
 * time it is invoked, it sends a single fixed event picked by variant.
 */
package app.sms.ui;

import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsActions;

import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialAction;

import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsAction;

import com.velrato.feature_settings.presentation.SettingsEvent;

import app.camera.events.CameraGalleryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationCallback implements Function0 {
    public final Function1 callback;
    public final int variant;

    public NavigationCallback(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 sends the second-phone top-up action, 1 the camera click event, 2 the
        // terms-of-use settings event and 3 the dial call action. Any other value, such as 4 or
        // -1, sends the contact-details edit action. The handler must accept the type of the event
        // its variant sends.
        switch (this.variant) {
            case 0:
                this.callback.invoke(SecondPhoneSettingsActions.OnTopUpClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(CameraGalleryEvent.OnCameraClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(SettingsEvent.OnTermsOfUseClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(PhoneDialAction.OnCallClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(ContactDetailsAction.OnEditClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
