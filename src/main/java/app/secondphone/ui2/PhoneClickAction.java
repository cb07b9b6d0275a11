/*
 * Each time it runs, passes the phone of the stored row to the callback and returns Unit; the code
 * is the same as CopyAction.
 */
package app.secondphone.ui2;

import app.phone.validation.OwnedNumberRowUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PhoneClickAction implements Function0 {
    public final Function1 callback;
    public final OwnedNumberRowUiState number;

    public PhoneClickAction(Function1 callback, OwnedNumberRowUiState number) {
        this.callback = callback;
        this.number = number;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.number.getPhone());
        return Unit.INSTANCE;
    }
}
