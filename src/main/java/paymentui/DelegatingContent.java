/*
 * Runs one of two composable calls from a single Function2, chosen by variant, passing the three
 * stored arguments in order along with the composer.
 */
package paymentui;

import app.secondphone.home2.BottomBarUiState;
import app.secondphone.home2.SecondPhoneBottomBar;

import com.renbero.msdk.core.MSDKCoreSession;
import com.renbero.msdk.ui.PaymentActivity;
import com.renbero.msdk.ui.presentation.MainContentKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.payment.NavigationViewModel;

public final class DelegatingContent implements Function2 {
    /**
     * A value of 0 selects the payment main content and any other value selects the bottom bar.
     * The stored arguments must have the types that variant casts to, or invoke throws a
     * ClassCastException.
     */
    public final int variant;
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;

    public DelegatingContent(Object firstArgument, Object secondArgument, Object thirdArgument, int flags, int variant) {
        this.variant = variant;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // In both branches, changed is only cast to Integer and its value is not used; each call
        // receives updateChangedFlags(1) instead of the caller's flags.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changed).getClass();
                MainContentKt.a((PaymentActivity) this.firstArgument, (NavigationViewModel) this.secondArgument, (MSDKCoreSession) this.thirdArgument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // The arguments are read as UI state, selection callback and modifier, then
                // forwarded together with the composer.
                BottomBarUiState uiState = (BottomBarUiState) this.firstArgument;
                Function1 onSelect = (Function1) this.secondArgument;
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.thirdArgument;
                Composer composer2 = (Composer) composerObject;
                ((Integer) changed).getClass();
                SecondPhoneBottomBar.renderBottomBar(uiState, onSelect, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
