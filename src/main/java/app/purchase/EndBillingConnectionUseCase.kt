/*
 * Each execute call simply delegates to the lifecycle controller's restorePurchases and returns
 * Unit.
 */
package app.purchase

import app.repository2.LifecycleController
import app.usecase.UseCase2

class EndBillingConnectionUseCase(
    private val billingRepository: LifecycleController
) : UseCase2<Unit, Unit> {
    override fun execute(param: Unit) {
        billingRepository.restorePurchases()
    }
}
