package app.purchase

import app.model3.PaymentState
import app.repository2.LifecycleController
import app.usecase.UseCase2
import qn.d_2

class BillingConnectionUseCase(
    private val billingRepository: LifecycleController
) : UseCase2<Unit, d_2<PaymentState>> {
    /**
     * Reads foreground on every call, and nothing is cached here.
     */
    override fun execute(param: Unit): d_2<PaymentState> = billingRepository.foreground
}
