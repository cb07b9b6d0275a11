/*
 * Binds a fixed action to a click. Each invoke sends one singleton action, chosen by index, to the
 * held onAction callback and returns Unit. Indexes 0 to 3 each map to a different screen's action.
 * Every other value, negatives included, falls through to
 * UnauthorizedPurchaseAction.OnCreateAccountClick.
 */
package app.ui.navigation;

import prinevik.PrineVikAction;
import com.velrato.feature.mobile_data.internal.ui.price_comparison.PriceComparisonAction;
import com.velrato.feature.payment.internal.ui.bundle_checkout.BundleCheckoutAction;
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountAction;
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenNavigation implements Function0 {

    // Selects which action is sent to the callback
    public final int index;

    public final Function1 onAction;

    public ScreenNavigation(Function1 onAction, int index) {
        this.index = index;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, index 2 sends BundleCheckoutAction.OnCloseClick and index 9 sends
        // OnCreateAccountClick. The actions have unrelated types, so onAction must accept
        // whichever one its index yields.
        switch (this.index) {
            case 0:
                this.onAction.invoke(PrineVikAction.OnConfirmClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(PriceComparisonAction.OnBuy.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(BundleCheckoutAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(TopUpAmountAction.OnPrivacyClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(UnauthorizedPurchaseAction.OnCreateAccountClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
