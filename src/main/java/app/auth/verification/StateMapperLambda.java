/*
 * Maps a ConfirmUiState to ConfirmUiStateKt.copyWithCooldown of that state and the index fixed at
 * construction; input of any other type fails the cast.
 */
package app.auth.verification;

import kotlin.jvm.functions.Function1;

public final class StateMapperLambda implements Function1 {
    public final int index;

    public StateMapperLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object state) {
        ConfirmUiState confirmUiState = (ConfirmUiState) state;
        return ConfirmUiStateKt.copyWithCooldown(confirmUiState, this.index);
    }
}
