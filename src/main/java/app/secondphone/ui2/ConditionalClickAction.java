/*
 * Click handler that sends the row's uuid to one of two callbacks, chosen by flags fixed at
 * construction.
 */
package app.secondphone.ui2;

import app.phone.validation.VerificationRowUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalClickAction implements Function0 {
    public final boolean isActive;
    public final Function1 onActiveClick;
    public final VerificationRowUiState row;
    public final boolean isExpired;
    public final Function1 onExpiredClick;

    public ConditionalClickAction(boolean isActive, Function1 onActiveClick, VerificationRowUiState row, boolean isExpired, Function1 onExpiredClick) {
        this.isActive = isActive;
        this.onActiveClick = onActiveClick;
        this.row = row;
        this.isExpired = isExpired;
        this.onExpiredClick = onExpiredClick;
    }

    @Override
    public final Object invoke() {
        // The uuid is read from the row when the click happens, not when the action is built.
        VerificationRowUiState verificationRowUiState = this.row;
        // isActive takes precedence: with both flags true only onActiveClick runs, and with both
        // false the click does nothing and still returns Unit.
        if (this.isActive) {
            this.onActiveClick.invoke(verificationRowUiState.getUuid());
        } else if (this.isExpired) {
            this.onExpiredClick.invoke(verificationRowUiState.getUuid());
        }
        return Unit.INSTANCE;
    }
}
