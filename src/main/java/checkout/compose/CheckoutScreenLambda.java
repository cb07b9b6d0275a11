/*
 * Calls UserCheckoutScreenKt.UserCheckoutContent with the captured view model, both callbacks and
 * the modifier, on the Composer it is given.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature_user_checkout.presentation.UserCheckoutViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckoutScreenLambda implements Function2 {
    public final UserCheckoutViewModel viewModel;
    public final Function0 onBack;
    public final Function0 onPay;
    public final Modifier modifier;

    public CheckoutScreenLambda(UserCheckoutViewModel viewModel, Function0 onBack, Function0 onPay, Modifier modifier, int extra) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onPay = onPay;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // 3073 is 3072 | 1, a fixed base with the low bit set. The Int argument is unboxed and
        // dropped, so it has no effect on the flags.
        int encodedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        UserCheckoutScreenKt.UserCheckoutContent(this.viewModel, this.onBack, this.onPay, this.modifier, composer, encodedFlags);
        return Unit.INSTANCE;
    }
}
