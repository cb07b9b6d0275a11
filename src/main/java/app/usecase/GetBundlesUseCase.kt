/*
 * Loads the global bundle list from the catalog repository and returns its Result2 unchanged, with
 * no mapping or error handling here.
 */
package app.usecase

import app.model3.BundleGlobal
import app.model3.Result2
import app.repository2.CatalogRepository

class GetBundlesUseCase(private val bundlesRepository: CatalogRepository) :
    UseCase<Unit, Result2<List<BundleGlobal>>> {
    /**
     * params is never read.
     */
    override suspend fun invoke(params: Unit): Result2<List<BundleGlobal>> {
        return bundlesRepository.loadGlobalBundles()
    }
}
