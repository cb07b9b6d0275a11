/*
 * Sends a fixed navigation event to the callback: kind 0 sends the manage-subscription click, and
 * any other kind sends the support back click.
 */
package app.settings.ui;

import com.velrato.feature_settings.presentation.SettingsEvent;
import com.velrato.feature_support.presentation.SupportEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsNavigateAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public SettingsNavigateAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0, negative ones included, falls to the support back event.
        switch (kind) {
            case 0:
                {
                    callback.invoke(SettingsEvent.OnManageSubscriptionClick.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(SupportEvent.OnBackClick.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
