/*
 * Recomposition lambda that re-invokes SignUpScreen with the captured view model and three click
 * callbacks, on the Composer supplied at call time, and returns Unit.
 */
package app.auth.signup;

import androidx.compose.runtime.Composer;

import com.velrato.feature_auth.presentation.signup.SignUpScreenKt;
import com.velrato.feature_auth.presentation.signup.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SignUpScreenLambda implements Function2 {
    public SignUpScreenLambda(SignUpViewModel viewModel, Function0 onTelegramClick, Function0 onGoogleClick,
            Function0 onBinanceClick, int changedFlags) {
        this.viewModel = viewModel;
        this.onTelegramClick = onTelegramClick;
        this.onGoogleClick = onGoogleClick;
        this.onBinanceClick = onBinanceClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags always come from RecomposeScopeImplKt.updateChangedFlags(1), whatever obj2 holds.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The callbacks are passed in constructor order, so the parameter order of SignUpScreen
        // must match the constructor's.
        SignUpScreenKt.SignUpScreen(this.viewModel, this.onTelegramClick, this.onGoogleClick, this.onBinanceClick, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }

    public final Function0 onTelegramClick;
    public final Function0 onGoogleClick;
    public final Function0 onBinanceClick;
    public final SignUpViewModel viewModel;
}
