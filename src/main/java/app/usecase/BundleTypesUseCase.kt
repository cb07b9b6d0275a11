/*
 * Returns the repository's tag list as the BundleRegion types, with no filtering or sorting here.
 */
package app.usecase

import app.model3.BundleRegion
import app.repository2.CatalogRepository

class BundleTypesUseCase(
    private val bundlesRepository: CatalogRepository
) : UseCase2<Unit, List<BundleRegion>> {
    override fun execute(params: Unit): List<BundleRegion> {
        return bundlesRepository.getTags()
    }
}
