/*
 * Hands back the lifecycle controller's foreground flow of payment states directly, without
 * transforming or collecting it.
 */
package app.purchase

import app.model3.PaymentState
import app.repository2.LifecycleController
import app.usecase.UseCase2
import kotlinx.coroutines.flow.Flow

class BillingConnectionUseCase(
    private val billingRepository: LifecycleController
) : UseCase2<Unit, Flow<PaymentState>> {
    override fun execute(param: Unit): Flow<PaymentState> = billingRepository.foreground
}
