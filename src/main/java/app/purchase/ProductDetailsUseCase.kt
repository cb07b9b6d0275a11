package app.purchase

import app.model3.PricingRaw
import app.repository2.LifecycleController
import app.usecase.UseCase2
import kotlinx.coroutines.flow.Flow

class ProductDetailsUseCase(
    private val billingRepository: LifecycleController
) : UseCase2<Unit, Flow<PricingRaw>> {
    /**
     * The inferred type of background must match Flow<PricingRaw> from the interface.
     */
    override fun execute(param: Unit) = billingRepository.background
}
