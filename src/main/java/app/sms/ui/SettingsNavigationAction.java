/*
 * Turns a click into one navigation action sent to onNavigate: kind 0 sends the international
 * prices click, and any other kind sends the restore purchases event.
 */
package app.sms.ui;

import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsActions;
import com.velrato.feature_settings.presentation.SettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsNavigationAction implements Function0 {
    public final int kind;
    public final Function1 onNavigate;

    public SettingsNavigationAction(Function1 onNavigate, int kind) {
        this.kind = kind;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onNavigate.invoke(SecondPhoneSettingsActions.OnInternationalPricesClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Both branches pass singleton instances, so repeated clicks hand onNavigate the
                // identical object each time.
                this.onNavigate.invoke(SettingsEvent.OnRestorePurchasesClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
