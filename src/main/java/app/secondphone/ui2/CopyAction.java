/*
 * Zero-argument action that passes the stored row's phone, read at invoke time, to the callback
 * and returns Unit.
 */
package app.secondphone.ui2;

import app.phone.validation.OwnedNumberRowUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CopyAction implements Function0 {
    public final Function1 callback;
    public final OwnedNumberRowUiState number;

    public CopyAction(Function1 callback, OwnedNumberRowUiState number) {
        this.callback = callback;
        this.number = number;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.number.getPhone());
        return Unit.INSTANCE;
    }
}
