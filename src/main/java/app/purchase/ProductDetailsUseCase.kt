package app.purchase

import app.model3.PurchaseResult
import app.repository2.LifecycleController
import app.usecase.UseCase2
import kotlinx.coroutines.flow.Flow

class ProductDetailsUseCase(
    private val billingRepository: LifecycleController
) : UseCase2<Unit, Flow<PurchaseResult>> {
    /**
     * The inferred type of background must match Flow<PurchaseResult> from the interface.
     */
    override fun execute(param: Unit) = billingRepository.background
}
