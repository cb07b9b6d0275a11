/*
 * Returns the repository's banner list as the BundleCountry options, with no filtering or sorting
 * here.
 */
package app.usecase

import app.model3.BundleCountry
import app.repository2.CatalogRepository

class BundleOptionsUseCase(
    private val bundlesRepository: CatalogRepository
) : UseCase2<Unit, List<BundleCountry>> {
    override fun execute(params: Unit): List<BundleCountry> {
        return bundlesRepository.getBanners()
    }
}
