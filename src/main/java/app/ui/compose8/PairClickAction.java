/*
 * A no-argument click action that passes a kotlin Pair of the contact's first phone and its name
 * to the stored callback.
 */
package app.ui.compose8;

import app.hilt.fragment.ContactUiState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PairClickAction implements Function0 {

    public final Function1 onResult;

    public final ContactUiState chatState;

    public PairClickAction(Function1 onResult, ContactUiState chatState) {
        this.onResult = onResult;
        this.chatState = chatState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The phone and name are read when the action runs, so they reflect the ContactUiState as
        // it is at that moment.
        this.onResult.invoke(new Pair(this.chatState.getFirstPhone(), this.chatState.getName()));
        return Unit.INSTANCE;
    }
}
