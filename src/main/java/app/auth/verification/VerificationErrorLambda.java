/*
 * Composer callback that renders VerificationCodeScreenKt.VerificationError with the captured
 * state and retry handler, forwarding the stored changedFlags with bit 0 set.
 */
package app.auth.verification;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.velrato.feature_auth.presentation.verification.VerificationCodeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerificationErrorLambda implements Function2 {
    public final ConfirmUiState state;
    public final Function0 onRetry;
    public final int changedFlags;

    public VerificationErrorLambda(ConfirmUiState state, Function0 onRetry, int changedFlags) {
        this.state = state;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object p1, Object p2) {
        int flags = changedFlags;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 means a stored value of 4 goes through as 5, while 5 stays 5, before
        // updateChangedFlags converts it.
        int updatedChangedFlags_ = RecomposeScopeImplKt.updateChangedFlags((flags | 1));
        VerificationCodeScreenKt.VerificationError(this.state, this.onRetry, composer, updatedChangedFlags_);
        return Unit.INSTANCE;
    }
}
