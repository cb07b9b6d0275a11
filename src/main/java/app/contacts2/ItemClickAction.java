/*
 * Turns a row click into a no-argument callback: it holds one BlockedNumberUiState and, when
 * invoked, forwards that item's phone id to the stored onClick.
 */
package app.contacts2;

import blockednumbers.BlockedNumberUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1<Integer, Unit> onClick;
    public final BlockedNumberUiState item;

    public ItemClickAction(Function1<? super Integer, Unit> onClick, BlockedNumberUiState item) {
        this.onClick = (Function1<Integer, Unit>) onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The phone id is read from the item at each call, not when the action is built.
        this.onClick.invoke(this.item.getPhoneId());
        return Unit.INSTANCE;
    }
}
