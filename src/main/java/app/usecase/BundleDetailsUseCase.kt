package app.usecase

import app.model3.DiscountedBundle
import app.model3.Result2
import app.repository2.CatalogRepository

class BundleDetailsUseCase(
    private val bundlesRepository: CatalogRepository
) : UseCase<String, Result2<DiscountedBundle>> {
    /**
     * Returns the Result2 from getDiscountBundle unchanged for the given string key.
     */
    override suspend fun execute(params: String): Result2<DiscountedBundle> {
        return bundlesRepository.getDiscountBundle(params)
    }
}
