/*
 * A deferred click action: when invoked, it selects the captured payment option on the
 * plan-details view model with the captured flag, then returns Unit.
 */
package app.plan.details;

import app.payment3.PaymentOption;

import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlanDetailsUpdateAction implements Function0 {
    public final PlanDetailsViewModel viewModel;
    public final PaymentOption paymentOption;
    public final boolean flag;

    public PlanDetailsUpdateAction(PlanDetailsViewModel viewModel, PaymentOption paymentOption, boolean flag) {
        this.viewModel = viewModel;
        this.paymentOption = paymentOption;
        // All three values are fixed at construction, so every invoke repeats the same selection.
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.selectPaymentOption(this.paymentOption, this.flag);
        return Unit.INSTANCE;
    }
}
