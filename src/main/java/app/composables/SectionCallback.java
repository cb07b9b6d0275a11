/*
 * Turns a one-argument action handler into a no-argument callback that sends one fixed action
 * singleton chosen by kind. Kind 0 sends the history retry action, kind 1 the close-search action,
 * and any other kind the delete-contact action. The handler's return value is discarded and Unit
 * is returned, so every call with the same kind sends the same object.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.velrato.feature_second_phone_history.presentation.SpHistoryAction;
import com.velrato.feature_supported_countries.presentation.SupportedCountriesAction;
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction;

public final class SectionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    public SectionCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke((Object)SpHistoryAction.OnRetryClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke((Object)SupportedCountriesAction.OnCloseSearchClick.instance);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke((Object)EditContactAction.OnDeleteContactClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
