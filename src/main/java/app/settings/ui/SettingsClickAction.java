/*
 * Sends one fixed event to a callback when invoked: kind 0 sends the pin-lock click event, and any
 * other kind sends the support chat close action.
 */
package app.settings.ui;

import com.velrato.feature_settings.presentation.SettingsEvent;
import com.velrato.feature_support_chat.internal.presentation.SupportChatAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsClickAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    /**
     * The callback comes before the kind here, the reverse of the field order.
     */
    public SettingsClickAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(SettingsEvent.OnPinLockClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                callback.invoke(SupportChatAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
