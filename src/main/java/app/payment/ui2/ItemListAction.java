/*
 * Click handler for paying with a new card: each invoke wraps the captured card-pay state and
 * saved-card list in PaymentAction.PayWithNewCard and passes that to the result callback.
 */
package app.payment.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import payment.method.PaymentAction;
import payment.method.PaymentMethodModel;

public final class ItemListAction implements Function0 {
    public final Function1 $onResult;
    public final List $savedCards;
    public final PaymentMethodModel.CardPayPaymentMethod $state;

    public ItemListAction(Function1 function1, PaymentMethodModel.CardPayPaymentMethod cardPayPaymentMethod, List list) {
        this.$onResult = function1;
        this.$state = cardPayPaymentMethod;
        this.$savedCards = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This is the same action ItemSelectAction emits, and whatever $onResult returns is
        // discarded.
        this.$onResult.invoke(new PaymentAction.PayWithNewCard(this.$state, this.$savedCards));
        return Unit.INSTANCE;
    }
}
