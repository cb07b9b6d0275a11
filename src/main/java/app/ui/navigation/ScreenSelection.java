/*
 * Binds a fixed action to a click, like ScreenNavigation but with a different action for each
 * index. Each invoke sends one singleton, chosen by index, to onAction and returns Unit. Indexes 0
 * to 3 map to PrineVik close, call speaker, checkout close and top-up terms. Any other value,
 * negative included, sends UnauthorizedPurchaseAction.OnSignInClick.
 */
package app.ui.navigation;

import prinevik.PrineVikAction;
import app.checkout.CheckoutAction;

import com.velrato.feature_second_phone_call.calls.presentation.CallEvent;
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountAction;
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenSelection implements Function0 {

    // Selects which action is sent to the callback
    public final int index;

    public final Function1 onAction;

    public ScreenSelection(Function1 onAction, int index) {
        this.index = index;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, index 1 sends CallEvent.SpeakerClick and index 5 sends OnSignInClick. The
        // callback is untyped, so it must handle whichever type its index produces.
        switch (this.index) {
            case 0:
                this.onAction.invoke(PrineVikAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(CallEvent.SpeakerClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(CheckoutAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(TopUpAmountAction.OnTermsClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(UnauthorizedPurchaseAction.OnSignInClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
