/*
 * Composer callback that renders VerificationCodeScreenKt.VerificationCodeScreen from a ViewModel,
 * phone string, code length and two handlers captured at construction.
 */
package app.auth.verification;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.velrato.feature_auth.presentation.verification.VerificationCodeScreenKt;
import com.velrato.feature_auth.presentation.verification.VerificationCodeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerificationCodeLambda implements Function2 {
    public final VerificationCodeViewModel viewModel;
    public final String phone;
    public final int length;
    public final Function1 onCodeChange;
    public final Function1 onResend;

    /**
     * Arguments are stored in the order VerificationCodeScreen takes them, since invoke forwards
     * them positionally.
     */
    public VerificationCodeLambda(VerificationCodeViewModel viewModel, String phone, int length, Function1 onCodeChange, Function1 onResend, int changedFlags) {
        this.viewModel = viewModel;
        this.phone = phone;
        this.length = length;
        this.onCodeChange = onCodeChange;
        this.onResend = onResend;
    }

    @Override public Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer; anything else throws ClassCastException before
        // the screen is rendered.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags are computed from the constant 1 on every call, so the screen always receives
        // the same flag value.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        VerificationCodeScreenKt.VerificationCodeScreen(this.viewModel, this.phone, this.length, this.onCodeChange, this.onResend, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
