/*
 * A no-argument click action bound to one phone of a contact; calling it passes a kotlin Pair of
 * that phone and the contact name to the stored callback.
 */
package app.ui.compose8;

import app.hilt.fragment.ContactPhoneUiState;
import app.hilt.fragment.ContactUiState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {

    public final Function1 onResult;

    public final ContactPhoneUiState item;

    public final ContactUiState chatState;

    public ItemClickAction(Function1 onResult, ContactPhoneUiState item, ContactUiState chatState) {
        this.onResult = onResult;
        this.item = item;
        this.chatState = chatState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The phone and name are read at click time, not when the action is built.
        this.onResult.invoke(new Pair(this.item.getPhone(), this.chatState.getName()));
        return Unit.INSTANCE;
    }
}
