/*
 * Wraps a Function1 event handler as a no-argument callback. Each invoke sends one fixed event,
 * chosen by variant.
 */
package app.sms.ui;

import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsActions;

import com.velrato.feature_settings.presentation.SettingsEvent;

import app.camera.events.CameraGalleryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsNavCallback implements Function0 {
    public final Function1 callback;
    public final int variant;

    public SettingsNavCallback(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 sends the second-phone renew-now action, 1 the gallery click event, and any
        // other value the blocked-numbers settings event. The handler's accepted type must
        // therefore match the variant it was built with.
        switch (this.variant) {
            case 0:
                this.callback.invoke(SecondPhoneSettingsActions.OnRenewNowClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(CameraGalleryEvent.OnGalleryClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(SettingsEvent.OnBlockedNumbersClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
