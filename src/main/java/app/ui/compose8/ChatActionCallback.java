/*
 * Zero-argument click handler that sends one fixed singleton action into callback. Kind 0 sends
 * the chat-details back action, kind 1 the country list clear-search action, and any other kind
 * the second-phone bonus dismissal event. One callback field serves all three, so it has to accept
 * whichever type the chosen kind sends.
 */
package app.ui.compose8;

import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsAction;
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent;

import app.countrycode.CountryListAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatActionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ChatActionCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(ChatDetailsAction.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(CountryListAction.OnClearSearchClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(SecondPhoneEvent.OnBonusArrivalDismissed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
