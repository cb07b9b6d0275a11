package app.purchase

import app.model3.PricingRaw
import app.repository2.LifecycleController
import app.usecase.UseCase2
import qn.d_2

class ProductDetailsUseCase(
    private val billingRepository: LifecycleController
) : UseCase2<Unit, d_2<PricingRaw>> {
    /**
     * The inferred type of background must match d_2<PricingRaw> from the interface.
     */
    override fun execute(param: Unit) = billingRepository.background
}
