package app.usecase

import app.model3.OfferResult
import app.repository2.CatalogRepository

class BundleByIdUseCase(
    private val bundlesRepository: CatalogRepository
) : UseCase<Int, OfferResult> {
    /**
     * Passes the id through to getBundlesForTopUpProfileId and returns its result unchanged.
     */
    override suspend fun execute(params: Int): OfferResult {
        return bundlesRepository.getBundlesForTopUpProfileId(params)
    }
}
