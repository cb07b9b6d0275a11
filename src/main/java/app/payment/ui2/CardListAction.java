/*
 * Click handler for a saved card: each invoke sends one PaymentAction.PayWithSavedCard, built from
 * the chosen card and the saved-card list captured at construction, to the result callback.
 */
package app.payment.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import payment.method.PaymentAction;
import payment.method.PaymentMethodModel;

public final class CardListAction implements Function0 {
    public final Function1 $onResult;
    public final List $savedCards;
    public final PaymentMethodModel.SavedCardPaymentMethod $selectedItem;

    public CardListAction(Function1 function1, PaymentMethodModel.SavedCardPaymentMethod savedCardPaymentMethod, List list) {
        this.$onResult = function1;
        this.$selectedItem = savedCardPaymentMethod;
        this.$savedCards = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Whatever $onResult returns is ignored, and invoke always reports Unit.
        this.$onResult.invoke(new PaymentAction.PayWithSavedCard(this.$selectedItem, this.$savedCards));
        return Unit.INSTANCE;
    }
}
