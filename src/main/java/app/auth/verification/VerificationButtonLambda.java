/*
 * Composer callback that renders VerificationCodeScreenKt.VerificationButton with the state and
 * three handlers captured at construction, using the Composer given as the first argument.
 */
package app.auth.verification;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.velrato.feature_auth.presentation.verification.VerificationCodeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerificationButtonLambda implements Function2 {
    public final ConfirmUiState state;
    public final Function1 onSubmit;
    public final Function0 onBack;
    public final Function0 onResend;

    /**
     * Values are stored in the order VerificationButton takes them positionally, so swapping two
     * handlers here swaps which button action each one fires.
     */
    public VerificationButtonLambda(ConfirmUiState state, Function1 onSubmit, Function0 onBack, Function0 onResend, int changedFlags) {
        this.state = state;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.onResend = onResend;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags handed to VerificationButton are computed from the constant 1 on every call,
        // whatever Integer arrives as the second argument.
        int updatedChangedFlags_ = RecomposeScopeImplKt.updateChangedFlags(1);
        VerificationCodeScreenKt.VerificationButton(this.state, this.onSubmit, this.onBack, this.onResend, composer, updatedChangedFlags_);
        return Unit.INSTANCE;
    }
}
